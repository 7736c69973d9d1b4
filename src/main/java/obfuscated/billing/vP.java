package obfuscated.billing;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under another name: G is trimIndent. */
public final class vP {
    private vP() {
    }

    public static String G(String text) {
        return StringsKt.trimIndent(text);
    }
}
