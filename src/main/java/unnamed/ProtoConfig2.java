/*
 * Lite-style message with six scalar fields. Its default instance is created and registered with
 * ProtoBase2 when the class loads. dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class ProtoConfig2 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    private int limit_;
    private int offset_;
    private int mode_;
    private int priority_;
    private boolean enabled_;
    private int status_;

    static {
        ProtoConfig2 protoConfig = new ProtoConfig2();
        DEFAULT_INSTANCE = protoConfig;
        ProtoBase2.registerDefaultInstance(ProtoConfig2.class, protoConfig);
    }

    @Override // unnamed.ProtoBase2
    public final Object dynamicMethod(int method, ProtoBase2 other) {
        // The method numbers are 1-based. 1 returns byte 1 and 2 returns null. 3 returns the field
        // descriptor, 4 a fresh instance, 5 a builder on the default, and 6 the default itself.
        // For example, method 3 becomes case 2.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", ""});
            case 3:
                return new ProtoConfig2();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
