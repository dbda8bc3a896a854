/*
 * Holds a message made of a bit field, two int values and a nested ProtoDataMessage header. It
 * registers one shared default instance with ProtoBase2 and answers the base class's numbered
 * requests in dynamicMethod.
 */
package unnamed;

public final class IntHeaderMessage extends ProtoBase2 implements ApiClientApi {
    private static final IntHeaderMessage DEFAULT_INSTANCE = new IntHeaderMessage();
    private int bitField0;
    private int firstValue;
    private ProtoDataMessage header;
    private int secondValue;

    static {
        // The default instance is registered in the static initializer, so ProtoBase2 can look it
        // up by class as soon as the class loads.
        ProtoBase2.registerDefaultInstance(IntHeaderMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.ProtoBase2
    public final Object dynamicMethod(int i, ProtoBase2 instance) {
        // The selector is shifted down by one. So i=1 gives the byte 1, i=3 message info, i=4 a
        // fresh instance, i=5 a LibraryDelegate, i=6 the shared default, and i=2 or any other
        // value gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", EnumVerifiers.DEFAULT, "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IntHeaderMessage();
            case 4:
                return new LibraryDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
