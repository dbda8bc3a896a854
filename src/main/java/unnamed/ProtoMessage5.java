/*
 * Defines a protobuf-lite style message with seven private fields. A default instance is created
 * and registered when the class loads. dynamicMethod returns runtime metadata, new instances,
 * builders or that default, depending on the method index.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzg;
    private boolean zzh;
    private boolean zzi;
    private int zzj;
    private int zzk;

    static {
        ProtoMessage5 instance = new ProtoMessage5();
        DEFAULT_INSTANCE = instance;
        ProtoBase2.registerDefaultInstance(ProtoMessage5.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 argument) {
        // Indexes are one-based: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder
        // and 6 the default instance. Index 2 and any others give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", EnumVerifiers.DEFAULT, "", "", "", EnumVerifiers.DEFAULT, ""};
                ProtoMessage5 instance = DEFAULT_INSTANCE;
                return new ProtoInfo(instance, "", objArr);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
