package unnamed;

/** A protobuf-lite message whose schema (field info) is hidden in this copy, as in the messages beside it. */
public final class MetadataMessage extends ProtoBase2 implements ApiClientApi {
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

    static {
        ProtoBase2.registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MetadataMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
