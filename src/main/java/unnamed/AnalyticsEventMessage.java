/*
 * A protobuf-lite style message holding seven private fields, one of them an int bitField0, whose
 * dynamicMethod dispatcher answers the runtime's requests for initialization status, schema info,
 * new instances, a builder and the default instance. The static initializer registers the shared
 * default instance so the runtime can find it by class.
 */
package unnamed;

public final class AnalyticsEventMessage extends ProtoBase2 implements ApiClientApi {
    private static final AnalyticsEventMessage DEFAULT_INSTANCE = new AnalyticsEventMessage();

    private int bitField0;
    private int duration;
    private int eventType;
    private int flags;
    private int sequence;
    private ProtoMessage5 session;
    private boolean started;

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        // Dispatcher codes start at one, so subtracting one maps them onto cases 0 to 5. Any other
        // code yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] pre = {"", "", "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", "", EnumVerifiers.DEFAULT};
                return new ProtoInfo(DEFAULT_INSTANCE, "", pre);
            case 3:
                return new AnalyticsEventMessage();
            case 4:
                return new ApiClientWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoBase2.registerDefaultInstance(AnalyticsEventMessage.class, DEFAULT_INSTANCE);
    }
}
