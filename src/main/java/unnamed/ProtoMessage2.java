/*
 * Protobuf-lite message type whose shared default instance is registered with ProtoBase2 when the
 * class loads. dynamicMethod answers the runtime's requests by an integer code.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private boolean enabledFlag;
    private ProtobufList<MetadataMessage> items = ArrayBackedList.EMPTY;
    private boolean visibleFlag;

    static {
        ProtoBase2.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 other) {
        // Codes are offset by one: 1 returns the byte 1, 3 the ProtoInfo schema, 4 a new instance,
        // 5 a builder and 6 the default instance. Code 2 and all other codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", MetadataMessage.class, "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
