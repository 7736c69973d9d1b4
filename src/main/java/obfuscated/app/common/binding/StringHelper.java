package obfuscated.app.common.binding;

import obfuscated.billing.DataBindingUtil;

/** The generated mappers' message of an invalid layout tag (the same as DataBindingUtil.appendTag). */
public final class StringHelper {
    private StringHelper() {
    }

    public static String withPrefix(Object tag, String prefix) {
        return DataBindingUtil.appendTag(tag, prefix);
    }
}
