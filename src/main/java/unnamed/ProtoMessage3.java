/*
 * Lite protobuf message with three int fields and a shared default instance. dynamicMethod
 * dispatches on methodId: 1 returns the byte 1, 3 returns message info whose schema includes
 * EnumVerifiers.DEFAULT, and 4 returns a new empty message. 5 returns a LiteMessageBuilder over
 * the default, 6 returns the default itself, and other ids return null.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered at class load so the default exists before any message is parsed or built.
        ProtoBase2.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    private int bits;
    private int count;
    private int limit;

    @Override
    public final Object dynamicMethod(int methodId, ProtoBase2 argument) {
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        } else if (index != 2) {
            if (index == 3) {
                return new ProtoMessage3();
            } else if (index == 4) {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            } else if (index != 5) {
                return null;
            } else {
                return DEFAULT_INSTANCE;
            }
        } else {
            Object[] schema = {"", "", EnumVerifiers.DEFAULT, ""};
            return new ProtoInfo(DEFAULT_INSTANCE, "", schema);
        }
    }
}
