package unnamed;

/**
 * The cast sender's analytics event message (protobuf-lite). Only its settings sub-message
 * (TrackSettings) is known from the cast session listener; its other fields and its field layout
 * (needed to encode it) are lost in this copy.
 */
public final class AnalyticsEnvelope extends ProtoBase2 implements ApiClientApi {
    private static final AnalyticsEnvelope DEFAULT_INSTANCE = new AnalyticsEnvelope();

    private int bitField0;
    private TrackSettings settings;

    public final TrackSettings getSettings() {
        return settings == null ? TrackSettings.getDefaultInstance() : settings;
    }

    public static void setSettings(AnalyticsEnvelope envelope, TrackSettings value) {
        value.getClass();
        envelope.settings = value;
        envelope.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                throw new IllegalStateException("the field layout of the cast analytics event is lost in this copy");
            case 3:
                return new AnalyticsEnvelope();
            case 4:
                return new AnalyticsEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoBase2.registerDefaultInstance(AnalyticsEnvelope.class, DEFAULT_INSTANCE);
    }
}
