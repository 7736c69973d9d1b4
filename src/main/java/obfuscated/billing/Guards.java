package obfuscated.billing;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under another name: static checks that hand on to it. */
public final class Guards {
    private Guards() {
    }

    public static void checkNotNull(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }
}
