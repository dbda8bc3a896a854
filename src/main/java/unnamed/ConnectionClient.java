package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's connection to its service, as StateNotifyRunnable updates it: the state (2 connected,
 * 1 failed), whether it is connected and ready, and the listeners told of the outcome. Nothing in
 * this copy builds one.
 */
public class ConnectionClient {
    public int connectionState;
    public boolean connected;
    public boolean ready;
    public final List<ClientListener> listeners = new ArrayList<>();

    /** Drops what waited on the failed connection; what it did is lost in this copy. */
    public void flush() {
        throw new IllegalStateException("ConnectionClient.flush is lost in this copy");
    }
}
