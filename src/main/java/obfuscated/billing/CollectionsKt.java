/*
 * List helpers: the last index of a list, a list built from varargs, and a call that throws on
 * index overflow.
 */
package obfuscated.billing;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionsKt extends EntityMappers {
    /**
     * Returns size minus one, so an empty list gives -1 and a three-element list gives 2.
     */
    public static int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Calling with no arguments yields the shared EmptyList instead of wrapping an empty
        // array.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
