package obfuscated.app.common.core;

import obfuscated.billing.DataBindingUtil;

/** The generated mappers' message of an invalid layout tag (the same as DataBindingUtil.appendTag). */
public final class Texts {
    private Texts() {
    }

    public static String prefixed(Object tag, String prefix) {
        return DataBindingUtil.appendTag(tag, prefix);
    }
}
