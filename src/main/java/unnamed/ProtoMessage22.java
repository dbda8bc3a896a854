/*
 * Lite protobuf message with three numeric fields, two booleans and a shared default instance.
 * dynamicMethod dispatches on methodId: 1 returns the byte 1, 3 returns message info built from
 * the default instance and a schema array, and 4 returns a new empty message. 5 returns a
 * FallbackApiClient over the default instance, 6 returns the default instance, and any other id,
 * including 2, returns null.
 */
package unnamed;

public final class ProtoMessage22 extends ProtoBase2 implements ApiClientApi {
    private static final ProtoMessage22 DEFAULT_INSTANCE;

    static {
        ProtoMessage22 defaultInstance = new ProtoMessage22();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered when the class loads, so lookups by class find the default before any other
        // use.
        ProtoBase2.registerDefaultInstance(ProtoMessage22.class, defaultInstance);
    }

    private int bits;
    private long timestamp;
    private long deadline;
    private boolean active;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int methodId, ProtoBase2 argument) {
        int index = methodId - 1;
        if (index == 0) {
            byte b = 1;
            return b;
        } else if (index != 2) {
            if (index == 3) {
                return new ProtoMessage22();
            } else if (index == 4) {
                return new FallbackApiClient(DEFAULT_INSTANCE);
            } else if (index != 5) {
                return null;
            } else {
                return DEFAULT_INSTANCE;
            }
        } else {
            Object[] schema = {
                    "",
                    "",
                    "",
                    "",
                    ""
            };
            return new ProtoInfo(DEFAULT_INSTANCE, "", schema);
        }
    }
}
