/*
 * A protobuf-lite style message with scalar fields, a SettingsMessage4 payload and a repeated
 * SettingsMessage4 list. Its dynamicMethod dispatcher serves initialization status, schema info,
 * new instances, a LibraryDelegate builder and the default instance. The static initializer
 * registers that default instance by class.
 */
package unnamed;

public final class PlaybackEventMessage extends ProtoBase2 implements ApiClientApi {
    private static final PlaybackEventMessage DEFAULT_INSTANCE = new PlaybackEventMessage();

    private int bitField0;
    private int count;
    private int flags;
    private int index;
    private int kind;
    private SettingsMessage4 payload;
    /**
     * Starts as the shared empty list, so a fresh message reports no items rather than null.
     */
    private ProtobufList<SettingsMessage4> items = ArrayBackedList.EMPTY;
    private long timestamp;

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The class literal at the end tells the schema the element type of the repeated
                // field.
                Object[] pre = {"", "", "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", "", SettingsMessage4.class};
                return new ProtoInfo(DEFAULT_INSTANCE, "", pre);
            case 3:
                return new PlaybackEventMessage();
            case 4:
                return new LibraryDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoBase2.registerDefaultInstance(PlaybackEventMessage.class, DEFAULT_INSTANCE);
    }
}
