/*
 * Protobuf-lite style message with four private fields, registered with ProtoBase2 through a
 * default instance when the class loads. dynamicMethod answers the base class's requests by index.
 */
package unnamed;

public final class SettingsMessage3 extends ProtoBase2 implements ApiClientApi {
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private int zze;
    private int zzf;
    private long zzg;
    private int zzh;

    static {
        ProtoBase2.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage3() {
    }

    // Dispatches the generated-message operations by their 1-based index.
    @Override
    public final Object dynamicMethod(int method, ProtoBase2 other) {
        // Index 1 returns 1, 3 the ProtoInfo schema, 4 a new message, 5 a LibraryDelegate around
        // the default instance, and 6 the default itself; 2 and any other index return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", EnumVerifiers.DEFAULT, "", "", EnumVerifiers.DEFAULT};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new LibraryDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
