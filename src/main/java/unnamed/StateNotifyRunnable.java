/*
 * Runnable that applies a connection status to the owner's client and tells its listeners. Status
 * 0 marks the client connected and ready with state 2 and calls onConnected on each listener. Any
 * other status sets state 1, passes the status to each listener's onError, then flushes the
 * client.
 */
package unnamed;

import java.util.Iterator;

public final class StateNotifyRunnable implements Runnable {

    public final ClientOwner owner;

    public final int status;

    public StateNotifyRunnable(ClientOwner clientOwner, int id) {
        this.owner = clientOwner;
        this.status = id;
    }

    @Override
    public final void run() {
        ClientOwner owner = this.owner;
        int id = status;
        if (id == 0) {
            owner.client.connectionState = 2;
            owner.client.connected = true;
            owner.client.ready = true;
            // Listeners are walked while holding the list's monitor, so code that locks the same
            // list cannot change it during the walk.
            synchronized (owner.client.listeners) {
                Iterator<ClientListener> it = owner.client.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onConnected();
                }
            }
            return;
        }
        owner.client.connectionState = 1;
        synchronized (owner.client.listeners) {
            for (ClientListener listener : owner.client.listeners) {
                final int connectionResult = status;
                listener.onError(connectionResult);
            }
        }
        // The flush runs after the lock is released and after every listener has seen the error.
        owner.client.flush();
    }
}
