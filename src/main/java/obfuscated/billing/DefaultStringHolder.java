/*
 * Builds one shared ProtoMessage at class load, setting its string field through the builder
 * before build.
 */
package obfuscated.billing;

public final class DefaultStringHolder {
    public static final ProtoMessage defaultValue;

    static {
        ProtoBuilder builder = ProtoMessage.newBuilder();
        builder.copyOnWrite();
        ProtoMessage.setStringField((ProtoMessage) builder.instance, "");
        defaultValue = (ProtoMessage) builder.build();
    }
}
