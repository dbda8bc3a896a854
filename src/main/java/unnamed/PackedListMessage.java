/*
 * Message type on ProtoBase2 whose static block creates the single default instance and registers
 * it with ProtoBase2 under this class. dynamicMethod answers requests by number: 1 gives the byte
 * 1, 3 a ProtoInfo built on the default, 4 a fresh empty message, 5 a LiteMessageBuilder over the
 * default, and 6 the default itself. 2 and any other number give null.
 */
package unnamed;

public final class PackedListMessage extends ProtoBase2 implements ApiClientApi {
    private static final PackedListMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzg;
    /**
     * Starts as the shared ArrayBackedList.EMPTY, so all new messages share one empty list until
     * it is replaced.
     */
    private ProtobufList<DefaultMetricsMessage> zzi = ArrayBackedList.EMPTY;
    private int zzh;

    static {
        PackedListMessage packedListMessage = new PackedListMessage();
        DEFAULT_INSTANCE = packedListMessage;
        ProtoBase2.registerDefaultInstance(PackedListMessage.class, packedListMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                break;
            case 2:
                // Six descriptor entries; the last one is the DefaultMetricsMessage class.
                Object[] objArr = new Object[6];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = DefaultMetricsMessage.class;
                PackedListMessage packedListMessage = DEFAULT_INSTANCE;
                return new ProtoInfo(packedListMessage, "", objArr);
            case 3:
                return new PackedListMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
