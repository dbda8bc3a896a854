package unnamed;

public final class DeferredCall2 implements Callback5 {
    public final int branch;
    public final StatusUpdater target;

    public DeferredCall2(StatusUpdater target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    // Runs one of two actions on the target, chosen by branch.
    @Override
    public final Object invoke() {
        // Any branch value other than 0 takes the default path, which calls updateStatus(false).
        // Both paths return xj4.a.
        switch (branch) {
            case 0:
                target.refreshStatus();
                return xj4.a;
            default:
                target.updateStatus(false);
                return xj4.a;
        }
    }
}
