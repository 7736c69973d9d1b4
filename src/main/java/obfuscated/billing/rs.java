package obfuscated.billing;

/** The generated mappers' message of an invalid layout tag: the message, then the tag. */
public final class rs {
    private rs() {
    }

    public static String i(Object tag, String message) {
        return message + tag;
    }
}
