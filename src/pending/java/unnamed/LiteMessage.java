package unnamed;

public final class LiteMessage extends ProtoBase2 implements ApiClientApi {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int flagsA;
    private int flagsB;
    private int flagsC;
    private int flagsD;
    private int flagsE;
    private SubMessage nested;
    private int flagsF;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        ProtoBase2.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 protoBase) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", EnumVerifiers.DEFAULT, "", "", "", "", EnumVerifiers.DEFAULT};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
