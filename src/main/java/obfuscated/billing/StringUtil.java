package obfuscated.billing;

/** The generated mappers' message of an invalid layout tag (the same as DataBindingUtil.appendTag). */
public final class StringUtil {
    private StringUtil() {
    }

    public static String withPrefix(Object tag, String prefix) {
        return DataBindingUtil.appendTag(tag, prefix);
    }
}
