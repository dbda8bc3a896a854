/*
 * Message class with four fields that answers the runtime's requests through the dynamicMethod
 * switch. Depending on the code it returns an initialized flag, field layout info, a fresh
 * instance, a builder or the shared default instance. The default is registered when the class
 * loads.
 */
package unnamed;

public final class ProtoMessageOne extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessageOne DEFAULT_INSTANCE = new ProtoMessageOne();
    private int zze;
    private int zzf;
    private int zzg;
    private LocationMessage zzh;

    static {
        // Registering in the static initializer lets the base class find the default instance by
        // class before any message is created or parsed.
        ProtoBase2.registerDefaultInstance(ProtoMessageOne.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 arg) {
        // The switch works on methodToInvoke minus one. For example, 1 returns byte 1, 6 returns
        // the shared default, and 2 reaches no case and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four entries, one for each of the four declared fields.
                Object[] instance = {"", "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", instance);
            case 3:
                return new ProtoMessageOne();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
