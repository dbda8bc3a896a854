/*
 * Lite protobuf-style message with two int fields. Its single default instance is registered with
 * ProtoBase2 when the class loads, and dynamicMethod serves the base class's numbered requests.
 */
package unnamed;

public final class TwoIntLiteMessage extends ProtoBase2 implements ApiClientApi {
    private static final TwoIntLiteMessage DEFAULT_INSTANCE;
    private int valueE;
    private int valueF;

    static {
        TwoIntLiteMessage defaultInstance = new TwoIntLiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase2.registerDefaultInstance(TwoIntLiteMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 protoBase2) {
        // Request 1 reports initialized, 3 gives schema info, 4 a new instance, 5 a
        // DispatchSubscriber around the default instance and 6 the default instance. Any other
        // number returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                EnumVerifiers.Verifier bits64 = EnumVerifiers.DEFAULT;
                Object[] objArr = {"", "", bits64};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TwoIntLiteMessage();
            case 4:
                return new DispatchSubscriber(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
