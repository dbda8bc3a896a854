package unnamed;

/**
 * Holds a service client whose connection state StateNotifyRunnable reports on the owner's
 * thread. Nothing in this copy builds one; what else the owner did is lost.
 */
public class ClientOwner {
    public final ConnectionClient client;

    public ClientOwner(ConnectionClient client) {
        this.client = client;
    }
}
