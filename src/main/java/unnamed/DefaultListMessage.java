/*
 * Message type holding a bit field, a header message and an entries list, with one shared default
 * instance registered at class load. dynamicMethod answers numbered requests with a fresh
 * instance, a LiteMessageBuilder, the default instance, or schema info naming ConfigMessage and
 * IntHeaderMessage.
 */
package unnamed;

public final class DefaultListMessage extends ProtoBase2 implements ApiClientApi {
    private static final DefaultListMessage DEFAULT_INSTANCE;
    private int bitField;
    private ProtoMessageTwo header;
    private ProtobufList<ConfigMessage> entries;
    private ProtobufList<IntHeaderMessage> entriesView;

    static {
        DefaultListMessage created = new DefaultListMessage();
        DEFAULT_INSTANCE = created;
        ProtoBase2.registerDefaultInstance(DefaultListMessage.class, created);
    }

    public DefaultListMessage() {
        this.entries = ArrayBackedList.EMPTY;
        // entriesView is the same list object as entries, cast to another element type, so both
        // start as the shared empty list.
        this.entriesView = (ProtobufList<IntHeaderMessage>) (ProtobufList) this.entries;
    }

    @Override
    public final Object dynamicMethod(int action, ProtoBase2 param2) {
        // Subtracting one maps action 1 to case 0. Actions 2 and 7, and any unlisted value, fall
        // to default and return null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                return new ProtoInfo(DefaultListMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigMessage.class, "", IntHeaderMessage.class, ""});
            }
            case 3: {
                return new DefaultListMessage();
            }
            case 4: {
                return new LiteMessageBuilder(DefaultListMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return DefaultListMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
