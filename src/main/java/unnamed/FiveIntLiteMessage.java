/*
 * Lite protobuf-style message with five int fields. Its single default instance is created and
 * registered with ProtoBase2 when the class loads. dynamicMethod answers the base class's numbered
 * requests with the initialized flag, schema info, a new instance, a builder wrapper or the
 * default instance.
 */
package unnamed;

public final class FiveIntLiteMessage extends ProtoBase2 implements ApiClientApi {

    private static final FiveIntLiteMessage DEFAULT_INSTANCE;

    private int valueE;
    private int valueF;
    private int valueG;
    private int valueH;
    private int valueI;

    static {
        FiveIntLiteMessage defaultInstance = new FiveIntLiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase2.registerDefaultInstance(FiveIntLiteMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 protoBase2) {
        // The request number is shifted down by one. Requests 1, 3, 4, 5 and 6 are handled;
        // request 2 and any other number return null.
        switch (i - 1) {
            case 0:
                // Request 1 always reports the message as initialized.
                return Byte.valueOf((byte) 1);
            case 2:
                EnumVerifiers.Verifier verifier = EnumVerifiers.DEFAULT;
                Object[] objects = new Object[]{"", "", "", "", verifier, ""};
                // ProtoInfo pairs the default instance with an info string and the object list
                // built above.
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FiveIntLiteMessage();
            case 4:
                return new ApiClientWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
