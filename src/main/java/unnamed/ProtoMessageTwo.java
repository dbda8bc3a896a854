/*
 * Message class with two fields whose dynamicMethod switch returns, by code, an initialized flag,
 * field layout info, a new instance, a builder or the shared default instance. The default is
 * registered when the class loads.
 */
package unnamed;

public final class ProtoMessageTwo extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessageTwo DEFAULT_INSTANCE = new ProtoMessageTwo();
    private int zze;
    private ProtoDataMessage zzf;

    static {
        // Registration in the static initializer makes the default instance findable by class
        // before any use.
        ProtoBase2.registerDefaultInstance(ProtoMessageTwo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoBase2 arg) {
        // Codes are shifted down by one: 4 builds a new message, 5 a builder, and any code without
        // a case returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries, matching the two declared fields.
                Object[] instance = {"", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", instance);
            case 3:
                return new ProtoMessageTwo();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
