/*
 * Shares bound connections to Google Play services among callers, keeping one
 * ServiceConnectionState per ConnectionKey. bind creates and starts a state on first use of a key.
 * Later calls attach another callback to the existing state and cancel any pending what=0 message
 * for that key on the main-looper handler. All map access in bind happens inside
 * synchronized(connections).
 */
package unnamed;

import com.google.android.gms.common.GoogleApiAvailability;

import android.content.Context;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

public final class BoundServiceManager extends BigIntegers {

    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionKey, ServiceConnectionState> connections;
    public final Context appContext;
    public final ConnectionHandler handler;
    public final GoogleApiAvailability apiAvailability;
    public final long retryDelayMs;
    public final long idleTimeoutMs;

    public BoundServiceManager(Context context) {
        super(0);
        connections = new HashMap<>();
        // Keeps the application context rather than the one passed in.
        appContext = context.getApplicationContext();
        handler = new ConnectionHandler(context.getMainLooper(), new ServiceTimeoutHandler(this));
        apiAvailability = GoogleApiAvailability.getInstance();
        // 5000 ms and 300000 ms are five seconds and five minutes.
        retryDelayMs = 5000L;
        idleTimeoutMs = 300000L;
    }

    @Override
    public final boolean bind(ConnectionKey key, ServiceConnectionCallback connection, String tag) {
        synchronized (connections) {
            ServiceConnectionState state = connections.get(key);
            if (state == null) {
                state = new ServiceConnectionState(this, key);
                state.callbacks.put(connection, connection);
                state.startBind(tag);
                connections.put(key, state);
            } else {
                handler.removeMessages(0, key);
                // A callback can join a key only once. A repeat throws IllegalStateException
                // naming the key.
                if (state.callbacks.containsKey(connection)) {
                    String keyString = String.valueOf(key);
                    throw new IllegalStateException(new StringBuilder(81 + keyString.length()).append("Trying to bind a GmsServiceConnection that was already connected before.  config=").append(keyString).toString());
                }
                state.callbacks.put(connection, connection);
                // State 1 calls onServiceConnected at once with the stored component and service.
                // State 2 starts a new bind attempt. Any other state just keeps the callback
                // registered.
                switch (state.connectionState) {
                    case 1: {
                        connection.onServiceConnected(state.componentName, state.service);
                        break;
                    }
                    case 2: {
                        state.startBind(tag);
                        break;
                    }
                }
            }
            // Tells the caller whether the state currently counts as bound, read while the lock is
            // still held.
            return state.bound;
        }
    }
}
