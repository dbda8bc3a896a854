/*
 * Protobuf-lite style message with three int fields and two StringHeaderMessage lists, both
 * starting as the shared empty list. A static block creates and registers the default instance
 * that dynamicMethod hands out.
 */
package unnamed;

public final class GeneratedProtoMessage extends ProtoBase2 implements ApiClientApi {
    // Field names are referenced by the message schema and must not change.
    private int zze;
    private int zzf;
    private int zzi;
    private ProtobufList<StringHeaderMessage> zzg = ArrayBackedList.EMPTY;
    private ProtobufList<StringHeaderMessage> zzh = zzg;

    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    static {
        GeneratedProtoMessage generatedMessage = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = generatedMessage;
        registerDefaultInstance(GeneratedProtoMessage.class, generatedMessage);
    }

    @Override
    public final Object dynamicMethod(int op, ProtoBase2 arg) {
        // op is shifted down by one: op 1 returns the byte 1, op 3 the ProtoInfo schema, op 4 a
        // new message, op 5 a LiteMessageBuilder, op 6 the default instance, and op 2 or any other
        // value null.
        int i = op - 1;
        if (i == 0) {
            return ((byte) 1);
        }
        if (i != 2) {
            if (i == 3) {
                return new GeneratedProtoMessage();

            } else if (i == 4) {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);

            } else if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT, "", StringHeaderMessage.class, "", StringHeaderMessage.class, ""});
    }
}
