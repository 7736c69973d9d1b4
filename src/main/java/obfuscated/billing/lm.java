package obfuscated.billing;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** kotlin.collections.EmptyList (internal to the standard library) under the name its callers use: v is the empty list. */
public final class lm extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final lm v = new lm();

    private lm() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
