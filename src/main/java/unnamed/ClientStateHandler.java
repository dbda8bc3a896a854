package unnamed;

/**
 * Owner of an ApiClient whose state changes StateUpdateTask reports; lost in this copy, written
 * from StateUpdateTask only.
 */
public class ClientStateHandler {
    public final ApiClient client;

    public ClientStateHandler(ApiClient client) {
        this.client = client;
    }
}
