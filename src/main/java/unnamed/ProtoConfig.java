/*
 * Protobuf-lite message class with two int fields. dynamicMethod answers the runtime's numbered
 * requests. The static block creates the default instance when the class loads and registers it
 * with ProtoBase2.
 */
package unnamed;

public final class ProtoConfig extends
        ProtoBase2
        implements ApiClientApi {
    public ProtoConfig() {
    }

    // Populated reflectively through the message schema.
    private int status_;
    private int version_;

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 other) {
        // Switching on method - 1 maps method 1 to the byte 1, 3 to the schema info, 4 to a new
        // instance, 5 to a builder and 6 to the default instance; method 2 and any other value
        // return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects =
                        new Object[] {
                                "", "", EnumVerifiers.DEFAULT
                        };
                String info = "";
                return new ProtoInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProtoConfig();
            }
            case 4: {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        // Assigned before registration, so DEFAULT_INSTANCE is already set when
        // registerDefaultInstance runs and whenever dynamicMethod later reads it.
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase2.registerDefaultInstance(
                ProtoConfig.class, defaultInstance);
    }

    private static final ProtoConfig DEFAULT_INSTANCE;
}
