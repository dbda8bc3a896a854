/*
 * Message type with four int fields. Its dynamicMethod answers numbered requests against a single
 * default instance that the static block builds and registers with ProtoBase2 when the class
 * loads.
 */
package unnamed;

public final class ProtoOptions extends ProtoBase2 implements ApiClientApi {
    private static final ProtoOptions DEFAULT_INSTANCE;
    private int bitField;
    private int flags;
    private int count;
    private int size;

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        // Request numbers are shifted down by one. Request 1 returns byte 1, 3 returns the field
        // info, 4 a new empty instance, 5 a LiteMessageBuilder, 6 the default instance, and
        // anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "",
                        EnumVerifiers.DEFAULT, ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoOptions();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoOptions options255 = new ProtoOptions();
        DEFAULT_INSTANCE = options255;
        ProtoBase2.registerDefaultInstance(ProtoOptions.class, options255);
    }
}
