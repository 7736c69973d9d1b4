/*
 * Defines a lite protobuf message with maxBatchSize defaulting to 1000, a bitField0 int, and
 * config and policy sub-messages. A static block registers the shared default instance, and
 * dynamicMethod answers the runtime's numbered requests by reporting initialization, supplying
 * schema info, creating instances and builders, and returning that default instance.
 */
package obfuscated.billing;

public final class ProtoMessageSettings extends GeneratedMessageLite {
    private static final ProtoMessageSettings DEFAULT_INSTANCE = new ProtoMessageSettings();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageSettings.class, DEFAULT_INSTANCE);
    }

    private int maxBatchSize = 1000;

    private int bitField0;
    private ProtoConfig config;
    private ProtoPolicy policy;

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessageLite arg) {
        // Subtracting one maps request codes 1, 3, 4, 5 and 6 to cases 0, 2, 3, 4 and 5; code 2
        // and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "",
                        "",
                        ProtoFieldTypes.enumVerifier,
                        "",
                        ""
                };

                ProtoMessageSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessageSettings();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
