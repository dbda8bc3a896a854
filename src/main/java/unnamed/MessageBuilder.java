package unnamed;

/**
 * The builder of one protobuf-lite message (TrackSettings hands it out from dynamicMethod 5):
 * all behaviour comes from BaseApiClient.
 */
public final class MessageBuilder extends BaseApiClient {
    public MessageBuilder(ProtoBase2 defaultInstance) {
        super(defaultInstance);
    }
}
