package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A cast API client whose class is lost in this copy; written from StateUpdateTask only: its
 * connection state number and the listeners told of state changes (locked on the list while
 * walked).
 */
public class ApiClient {
    public int state;
    public final List<ClientStateListener> listeners = new ArrayList<>();
}
