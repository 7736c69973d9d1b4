package obfuscated.app.shared.core;

/** The generated mappers' message of an invalid layout tag (the same as obfuscated.billing.rs.i). */
public final class Texts {
    private Texts() {
    }

    public static String concat(Object tag, String message) {
        return obfuscated.billing.rs.i(tag, message);
    }
}
