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

    // Written from the remote calls of StateHolder, BoundCallback and MultiTypeHolder: the lock over
    // the one task waiting for the receiver's answer, that task, and the settings sent on connect.

    public final Object lock = new Object();

    public com.google.android.gms.tasks.TaskCompletionSource pendingTask;

    public ClientConfig config;

    /**
     * Checked before a call is sent (StateHolder). Guessed: the connection must not be in its first
     * state (1); the state numbers are read from the client's use, not known.
     */
    public void prepare() {
        com.google.android.gms.common.internal.Preconditions.checkState(this.state != 1, "Not active connection");
    }

    /** Checked before a call is sent (BoundCallback). Guessed: state 2 is the connected one. */
    public void ensureConnected() {
        com.google.android.gms.common.internal.Preconditions.checkState(this.state == 2, "Not connected to device");
    }

    /** Fails the waiting task, if any, with the status {@code statusCode}, and forgets it. */
    public void failPendingTask(int statusCode) {
        synchronized (this.lock) {
            if (this.pendingTask != null) {
                com.google.android.gms.common.api.Status status = new com.google.android.gms.common.api.Status(statusCode);
                this.pendingTask.setException(status.getResolution() != null ? new ApiStatusException(status) : new com.google.android.gms.common.api.ApiException(status));
            }
            this.pendingTask = null;
        }
    }
}
