/*
 * Runnable that sets the owner's ApiClient state to 3 and then tells each registered listener the
 * state this task carries, holding the listeners lock for the whole loop.
 */
package unnamed;

public final class StateUpdateTask implements Runnable {
    public final ClientStateHandler owner;
    public final int state;

    public StateUpdateTask(ClientStateHandler owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        ClientStateHandler owner = this.owner;
        int state = this.state;
        ApiClient fragment = owner.client;
        // The client's own state is always set to 3, while the listeners receive this task's state
        // value.
        fragment.state = 3;
        synchronized (fragment.listeners) {
            for (ClientStateListener player : owner.client.listeners) {
                player.onStateChanged(state);
            }
        }
    }
}
