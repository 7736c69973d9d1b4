package obfuscated.billing;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under another name: W is getOrNull(list, index). */
public final class Md {
    private Md() {
    }

    public static Object W(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
