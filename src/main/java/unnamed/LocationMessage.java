package unnamed;

/** A protobuf-lite message whose schema (field info) is hidden in this copy, as in the messages beside it. */
public final class LocationMessage extends ProtoBase2 implements ApiClientApi {
    private static final LocationMessage DEFAULT_INSTANCE = new LocationMessage();

    static {
        ProtoBase2.registerDefaultInstance(LocationMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new LocationMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
