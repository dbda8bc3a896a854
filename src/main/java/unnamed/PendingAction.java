/*
 * Runnable that delivers one lifecycle event to a LifecycleRegistry at most once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

public final class PendingAction implements Runnable {
    public final Lifecycle.Event action;
    public boolean done;
    public final LifecycleRegistry owner;

    public PendingAction(LifecycleRegistry owner, Lifecycle.Event action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag turns repeat runs into no-ops, so ActionQueue can run it early and the
        // handler's later run does nothing.
        if (!this.done) {
            this.owner.handleLifecycleEvent(this.action);
            this.done = true;
        }
    }
}
