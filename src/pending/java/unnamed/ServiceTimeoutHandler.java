/*
 * Handles two delayed messages about the manager's connection records, each carrying a
 * ConnectionKey in message.obj. Code 0 drops a record with no bindings left, unbinding it first if
 * it is still bound, and code 1 logs a timeout for a record still in state 3 and calls its
 * onServiceDisconnected. Both run while holding the lock on the connections map, and any other
 * code returns false, leaving the message to the Handler.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceTimeoutHandler implements Handler.Callback {
    public final BoundServiceManager manager;

    public ServiceTimeoutHandler(BoundServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                synchronized (this.manager.connections) {
                    ConnectionKey key = (ConnectionKey) message.obj;
                    ConnectionRecord record = this.manager.connections.get(key);
                    // A record that gained a binding before this message ran is kept, because
                    // bindings is no longer empty.
                    if (record != null && record.bindings.isEmpty()) {
                        if (record.bound) {
                            BoundServiceManager owner = record.owner;
                            // Clears pending code-1 messages for this record's token before
                            // unbinding, so no timeout fires for a record being removed.
                            owner.handler.removeMessages(1, record.token);
                            owner.apiAvailability.unbindService(owner.appContext, record);
                            record.bound = false;
                            record.state = 2;
                        }

                        this.manager.connections.remove(key);
                    }
                }
                return true;
            case 1:
                synchronized (this.manager.connections) {
                    ConnectionKey key = (ConnectionKey) message.obj;
                    ConnectionRecord record = this.manager.connections.get(key);
                    if (record != null && record.state == 3) {
                        String keyText = String.valueOf(key);
                        // Capacity is the key text plus 47, the length of the fixed prefix
                        // "Timeout waiting for ServiceConnection callback ".
                        StringBuilder builder = new StringBuilder(keyText.length() + 47);
                        // The new Exception is only logged for its stack trace; nothing is thrown.
                        Log.e("GmsClientSupervisor", builder.append("Timeout waiting for ServiceConnection callback ").append(keyText).toString(), new Exception());
                        ComponentName component = record.component;
                        // Without a stored component, a placeholder ComponentName with class name
                        // "unknown" is built from the key's package, which checkNotNull requires
                        // to be non-null.
                        if (component == null) {
                            String packageName = key.packageName;
                            Preconditions.checkNotNull(packageName);
                            component = new ComponentName(packageName, "unknown");
                        }
                        record.onServiceDisconnected(component);
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
