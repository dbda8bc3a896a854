/*
 * Subclass of BaseApiClient that only passes the given client to the base constructor.
 */
package unnamed;

public final class ApiClientWrapper extends BaseApiClient implements ApiClientApi {
    public ApiClientWrapper(ProtoBase2 client) {
        super(client);
    }
}
