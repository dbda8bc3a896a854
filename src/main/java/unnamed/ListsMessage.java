/*
 * Holds four int fields and two pairs of list fields, and answers numbered requests from the
 * ProtoBase2 runtime through dynamicMethod. Those requests create an instance, build a ProtoInfo,
 * create a LiteMessageBuilder, return the shared default instance, or return the byte 1.
 */
package unnamed;

public final class ListsMessage extends ProtoBase2
        implements ApiClientApi {
    private int flags;
    private int version;
    private int count;
    private int kind;
    private ExtendedMarker fieldList = EmptyByteList.EMPTY;
    /**
     * Starts as the very same object as fieldList; stringListCopy below does the same with
     * stringList.
     */
    private ExtendedMarker fieldListCopy = fieldList;
    private ProtobufList<String> stringList = ArrayBackedList.EMPTY;
    private ProtobufList<String> stringListCopy = stringList;

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            int i, ProtoBase2 arg) {
        // Operation codes start at 1; codes without a case yield null.
        switch (i - 1) {
            // Cases are offsets from i, so i of 4 reaches case 3 and yields a fresh message.
            case 3:
                return new ListsMessage();
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    EnumVerifiers.DEFAULT,
                    "",
                    "",
                    "",
                    "",
                    "",
                    EnumVerifiers.DEFAULT
                };
                String info =
                    "";
                return new ProtoInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4:
                return new LiteMessageBuilder(
                    DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return ((byte) 1);
        }
        return null;
    }

    /**
     * Initialized before the static block below, so registration never sees null.
     */
    private static final ListsMessage DEFAULT_INSTANCE = new ListsMessage();
    static {
        // Registers the shared default instance for this message type.
        ProtoBase2.registerDefaultInstance(ListsMessage.class, DEFAULT_INSTANCE);
    }
}
