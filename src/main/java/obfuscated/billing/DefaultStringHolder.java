package obfuscated.billing;

public final class DefaultStringHolder {
    public static final ProtoMessage defaultValue;

    static {
        ProtoBuilder builder = ProtoMessage.V();
        builder.f();
        ProtoMessage.I0((ProtoMessage) builder.w, "");
        defaultValue = (ProtoMessage) builder.c();
    }
}
