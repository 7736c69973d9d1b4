package obfuscated.app.common.core;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics (as obfuscated.billing.Checks) under the settings screen's names. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
