/*
 * BaseApiClient subclass that adds nothing beyond passing the client to the base constructor.
 */
package unnamed;

public final class FallbackApiClient extends BaseApiClient implements ApiClientApi {
    public FallbackApiClient(ProtoBase2 client) {
        super(client);
    }
}
