/*
 * BaseApiClient over a given ProtoBase2 message; the no-argument form uses AudioInfoProto's
 * default instance.
 */
package unnamed;

public final class MessageWrapper extends BaseApiClient implements ApiClientApi {
    public MessageWrapper() {
        super(AudioInfoProto.getDefaultInstance());
    }

    public MessageWrapper(ProtoBase2 protoBase2) {
        super(protoBase2);
    }
}
