/*
 * Message type with five int counters and one registered default instance. dynamicMethod returns
 * byte 1, schema info, a new instance, a FallbackApiClient around the default, or the default
 * itself, depending on the action number.
 */
package unnamed;

public final class DefaultMetricsMessage extends ProtoBase2 implements ApiClientApi {
    private static final DefaultMetricsMessage DEFAULT_INSTANCE;
    private int countA;
    private int countE;
    private int countB;
    private int countD;
    private int countC;

    static {
        DefaultMetricsMessage created = new DefaultMetricsMessage();
        DEFAULT_INSTANCE = created;
        ProtoBase2.registerDefaultInstance(DefaultMetricsMessage.class, created);
    }

    @Override
    public final Object dynamicMethod(int action, ProtoBase2 param2) {
        // Action 1 maps to case 0 and action 6 to case 5. Action 2 and every other value return
        // null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                return new ProtoInfo(DefaultMetricsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new DefaultMetricsMessage();
            }
            case 4: {
                return new FallbackApiClient(DefaultMetricsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return DefaultMetricsMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
