/*
 * Protobuf-style message whose dynamicMethod answers the runtime base class by request number and
 * returns a shared default instance. The static block creates that default once and registers it
 * with ProtoBase2 under this class.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoBase2 implements ApiClientApi {

    private static final ConverterMap<Integer, Object> converter = new EnumNumberConverter();

    private static final ProtoMessage4 defaultInstance;

    private int cacheSize;
    private int maxEntries;
    private int flags;
    private ExtendedMarker items = EmptyByteList.EMPTY;
    private int version;

    static {
        ProtoMessage4 cc = new ProtoMessage4();
        defaultInstance = cc;
        ProtoBase2.registerDefaultInstance(ProtoMessage4.class, cc);
    }

    @Override
    public final Object dynamicMethod(int om, ProtoBase2 obj) {
        // Requests are shifted down by one: om 1 reports 1, om 3 builds ProtoInfo, om 4 returns a
        // fresh empty message, om 5 a DispatchSubscriber over the default, om 6 the default
        // itself. Any other number, such as 2 or 7, returns null.
        switch (om - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT};
                ProtoMessage4 instance = defaultInstance;
                return new ProtoInfo(instance, "", objArr);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new DispatchSubscriber(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
