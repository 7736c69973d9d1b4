package obfuscated.billing;

/**
 * Where a list stands: the main list tracks the top (REACHED_TOP / NOT_REACHED_TOP), the chat-room
 * list the bottom (REACHED_BOTTOM / NOT_REACHED_BOTTOM). Not an enum, so a `when` over one pair needs
 * no branch for the other.
 */
public final class ScrollState {
    public static final ScrollState REACHED_TOP = new ScrollState("REACHED_TOP");
    public static final ScrollState NOT_REACHED_TOP = new ScrollState("NOT_REACHED_TOP");
    public static final ScrollState REACHED_BOTTOM = new ScrollState("REACHED_BOTTOM");
    public static final ScrollState NOT_REACHED_BOTTOM = new ScrollState("NOT_REACHED_BOTTOM");

    private final String name;

    private ScrollState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
