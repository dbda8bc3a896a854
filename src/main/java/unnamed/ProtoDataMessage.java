/*
 * A message type whose shared default instance is registered with ProtoBase2 at class load.
 * dynamicMethod answers requests by numeric id.
 */
package unnamed;

public final class ProtoDataMessage extends ProtoBase2 implements ApiClientApi {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    static {
        ProtoDataMessage defaultInstance = new ProtoDataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase2.registerDefaultInstance(ProtoDataMessage.class, defaultInstance);
    }

    private int bitField0;
    private int kind;
    private double stageIndex;
    private double stageCount;
    private double minValue;
    private double maxValue;
    private double lastValue;
    private double step;

    @Override
    public final Object dynamicMethod(int methodId, ProtoBase2 messageInfo) {
        // methodId 1 gives byte 1, 3 a ProtoInfo over the default instance, 4 a new empty message,
        // 5 a LiteMessageBuilder seeded with the default, and 6 the default itself. An id of 2, or
        // any other id, gives null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", ""};
                ProtoDataMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
