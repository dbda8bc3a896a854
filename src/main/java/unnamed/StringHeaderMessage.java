/*
 * Holds a message with a bit field, an int count and a String label. It registers one shared
 * default instance with ProtoBase2 and answers numbered requests in dynamicMethod.
 */
package unnamed;

public final class StringHeaderMessage extends ProtoBase2 implements ApiClientApi {
    private static final StringHeaderMessage DEFAULT_INSTANCE = new StringHeaderMessage();
    private int bitField0;
    private int count;
    private String label = "";

    static {
        ProtoBase2.registerDefaultInstance(StringHeaderMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.ProtoBase2
    public final Object dynamicMethod(int i, ProtoBase2 instance) {
        // Uses the same shifted selector as IntHeaderMessage: i=1 gives byte 1, i=3 info, i=4 a
        // new instance, i=6 the default, and i=5 an ApiClientWrapper instead of a LibraryDelegate.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StringHeaderMessage();
            case 4:
                return new ApiClientWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
