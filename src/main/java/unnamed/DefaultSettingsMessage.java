/*
 * Message type with sizes, counters, two flags, a title and a list of StringHeaderMessage items,
 * registered once as a default instance. dynamicMethod hands out schema info, new instances, a
 * FallbackApiClient wrapper or the default instance by action number.
 */
package unnamed;

public final class DefaultSettingsMessage extends ProtoBase2 implements ApiClientApi {
    private static final DefaultSettingsMessage DEFAULT_INSTANCE;
    private int sizeValue;
    private int counter;
    private boolean enabledFlag;
    private int flagsValue;
    private boolean activeFlag;
    private String title = "";
    private ProtobufList<StringHeaderMessage> items = ArrayBackedList.EMPTY;
    private ProtobufList<StringHeaderMessage> itemsView;

    static {
        DefaultSettingsMessage created = new DefaultSettingsMessage();
        DEFAULT_INSTANCE = created;
        ProtoBase2.registerDefaultInstance(DefaultSettingsMessage.class, created);
    }

    public DefaultSettingsMessage() {
        // itemsView aliases the same list object as items, so both start as the shared empty list.
        this.itemsView = this.items;
    }

    @Override
    public final Object dynamicMethod(int action, ProtoBase2 param2) {
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The schema array names EnumVerifiers.DEFAULT twice and StringHeaderMessage
                // twice, in field order alongside the empty name strings.
                return new ProtoInfo(DefaultSettingsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT, "", "", EnumVerifiers.DEFAULT, "", "", StringHeaderMessage.class, "", StringHeaderMessage.class, ""});
            }
            case 3: {
                return new DefaultSettingsMessage();
            }
            case 4: {
                return new FallbackApiClient(DefaultSettingsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return DefaultSettingsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
