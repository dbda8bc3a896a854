/*
 * Message with a name and a description string, both starting empty. A shared default instance is
 * registered with ProtoBase2 when the class loads. newBuilder and the request dispatch in
 * dynamicMethod create instances, builders and the field info from it.
 */
package unnamed;

public final class SettingsMessage4 extends ProtoBase2 implements ApiClientApi {
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private String name_ = "";
    private String description_ = "";

    public static SettingsMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getClass makes a null value throw before any state changes. Bit 1 of bitField records that
     * the name was set.
     */
    public static void setName(SettingsMessage4 message, String value) {
        value.getClass();
        message.bitField |= 1;
        message.name_ = value;
    }

    /**
     * Request 5 maps to case 4, which wraps the default instance in a new DefaultJobHolder.
     */
    public static DefaultJobHolder newBuilder() {
        return (DefaultJobHolder) DEFAULT_INSTANCE.dynamicMethod(5, null);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        // Request 1 returns byte 1, 3 the field info, 4 a new instance, 5 a builder, 6 the default
        // instance, and others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new DefaultJobHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        ProtoBase2.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }
}
