package obfuscated.billing;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under another name: e0 is removePrefix. */
public final class uP {
    private uP() {
    }

    public static String e0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
