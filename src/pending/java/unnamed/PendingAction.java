package unnamed;

public final class PendingAction implements Runnable {
    public final LifecycleEvent action;
    public boolean done;
    public final DescriptorState owner;

    public PendingAction(DescriptorState owner, LifecycleEvent action) {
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
