/*
 * Protobuf-lite message with three int fields, a mode and a sequence field, and two repeated
 * SettingsMessage4 lists. Its behaviour lies in dynamicMethod, which the runtime calls with an
 * operation code. A single default instance is created and registered when the class loads.
 */
package unnamed;

public final class AnnotatedMessage extends ProtoBase2 implements ApiClientApi {
    private static final AnnotatedMessage DEFAULT_INSTANCE;
    private int bits_;
    private ProtobufList<SettingsMessage4> entries_;
    private int flags_;
    private ProtobufList<SettingsMessage4> extraEntries_;
    private int mode_;
    private int sequence_;

    static {
        AnnotatedMessage annotatedMessage = new AnnotatedMessage();
        DEFAULT_INSTANCE = annotatedMessage;
        ProtoBase2.registerDefaultInstance(AnnotatedMessage.class, annotatedMessage);
    }

    public AnnotatedMessage() {
        // Both lists start out sharing the same empty list, so a fresh message holds no entries
        // until they are assigned.
        ProtobufList<SettingsMessage4> protobufList = ArrayBackedList.EMPTY;
        this.entries_ = protobufList;
        this.extraEntries_ = protobufList;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase2 protoBase2) {
        // Codes are shifted down by one before dispatch. For example, i = 4 gives i2 = 3, which
        // builds a new empty message, and i = 6 gives i2 = 5, which returns the shared default
        // instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                // i2 = 4 returns a builder seeded with the default instance. Codes not handled
                // here return null.
                return i2 != 3 ? i2 != 4 ? i2 != 5 ? null : DEFAULT_INSTANCE : new LiteMessageBuilder(DEFAULT_INSTANCE) : new AnnotatedMessage();
            }
            // The schema object pairs the default instance with an array of field entries,
            // including both SettingsMessage4 classes and EnumVerifiers.DEFAULT.
            return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", SettingsMessage4.class, "", SettingsMessage4.class, "", EnumVerifiers.DEFAULT});
        }
        // i2 = 0 always answers 1, so the message always reports itself as initialized.
        return (byte) 1;
    }
}
