/*
 * Message type with one int and two string fields, whose default instance is created and
 * registered once when the class loads. dynamicMethod answers requests selected by i - 1: 0 gives
 * the byte 1, 2 a ProtoInfo built on the default instance, 3 a new empty message, 4 a
 * DispatchSubscriber over the default, and 5 the default itself; any other value, 1 included,
 * gives null.
 */
package unnamed;

public final class ProtoMessage7 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private int zze;
    private String zzf = "";
    private String zzg = "";

    static {
        ProtoMessage7 instance = new ProtoMessage7();
        DEFAULT_INSTANCE = instance;
        ProtoBase2.registerDefaultInstance(ProtoMessage7.class, instance);
    }

    @Override // unnamed.ProtoBase2
    public final Object dynamicMethod(int i, ProtoBase2 proto$Message$Builder) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage7();
            case 4:
                return new DispatchSubscriber(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
