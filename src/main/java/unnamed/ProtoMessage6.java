/*
 * Message type with four int fields. Its single default instance is built and registered with
 * ProtoBase2 when the class loads, and dynamicMethod serves the shared operations by op code.
 */
package unnamed;

public final class ProtoMessage6 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int fieldOne;
    private int fieldTwo;
    private int fieldThree;
    private int fieldFour;

    static {
        ProtoMessage6 message = new ProtoMessage6();
        DEFAULT_INSTANCE = message;
        ProtoBase2.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by op code.
    @Override
    public final Object dynamicMethod(int op, ProtoBase2 arg) {
        // Cases are op minus one: op 1 returns byte 1, op 3 the ProtoInfo, op 4 a new instance, op
        // 5 a FallbackApiClient and op 6 the default instance; op 2 and all others return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] arg2 = {"", "", "", ""};
                ProtoMessage6 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", arg2);
            case 3:
                return new ProtoMessage6();
            case 4:
                return new FallbackApiClient(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
