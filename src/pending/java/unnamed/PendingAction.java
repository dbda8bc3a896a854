package unnamed;

import androidx.lifecycle.Lifecycle;

public final class PendingAction implements Runnable {
    public final Lifecycle.Event action;
    public boolean done;
    public final DescriptorState owner;

    public PendingAction(DescriptorState owner, Lifecycle.Event action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.done) {
            this.owner.dispatch(this.action);
            this.done = true;
        }
    }
}
