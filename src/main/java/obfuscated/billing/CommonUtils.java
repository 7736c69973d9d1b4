package obfuscated.billing;

/** The hash step of a Kotlin data class: a String field's hash added to the running hash, times 31. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static int mixHash(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
