package unnamed;

import kotlin.Unit;

public final class DeferredCall2 implements Function0 {
    public final int branch;
    public final PlayerController2 target;

    public DeferredCall2(PlayerController2 target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    // Runs one of two actions on the target, chosen by branch.
    @Override
    public final Object invoke() {
        // Any branch value other than 0 takes the default path, which calls updateStatus(false).
        // Both paths return Unit.INSTANCE.
        switch (branch) {
            case 0:
                target.refreshStatus();
                return Unit.INSTANCE;
            default:
                target.updateStatus(false);
                return Unit.INSTANCE;
        }
    }
}
