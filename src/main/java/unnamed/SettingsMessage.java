/*
 * Message type on ProtoBase2 with three int fields; the static block creates and registers its one
 * default instance. dynamicMethod maps 1 to the byte 1, 3 to a ProtoInfo, 4 to a new message, 5 to
 * a DispatchSubscriber over the default and 6 to the default. 2 and unknown numbers give null.
 */
package unnamed;

public final class SettingsMessage extends ProtoBase2 implements ApiClientApi {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoBase2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:

                break;
            case 2:
                // Five descriptor entries, two of them EnumVerifiers.DEFAULT.
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = EnumVerifiers.DEFAULT;
                objArr[3] = "";
                objArr[4] = EnumVerifiers.DEFAULT;
                SettingsMessage settingsMessage = DEFAULT_INSTANCE;
                return new ProtoInfo(settingsMessage, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DispatchSubscriber(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
