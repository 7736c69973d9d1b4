package obfuscated.billing;

/** TedPermission's ObjectUtils.isEmpty. */
public final class Utils {
    private Utils() {
    }

    public static boolean isEmpty(Object[] values) {
        return values == null || values.length == 0;
    }
}
