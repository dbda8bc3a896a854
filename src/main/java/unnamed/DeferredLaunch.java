/*
 * Wraps a scheduling request as a no-argument callback. The constructor captures the request,
 * account, load context, owning index and two flags. invoke puts all but isAsync into a new
 * DeferredAction4, passes it to the index's schedule method together with isAsync, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredLaunch implements Function0 {
    public final TreeIndex owner;

    public final boolean isAsync;

    public final Account2 sourceCallback;

    public final LoadContext stateObserver;

    public final EpgProgress request;

    public final boolean retry;

    /**
     * The argument order differs from the field order: isAsync is the first boolean and retry the
     * second.
     */
    public DeferredLaunch(EpgProgress epgProgress, Account2 account2, LoadContext page2, TreeIndex treeIndex, boolean bl, boolean bl2) {
        this.owner = treeIndex;
        this.isAsync = bl;
        this.sourceCallback = account2;
        this.stateObserver = page2;
        this.request = epgProgress;
        this.retry = bl2;
    }

    @Override
    public final Object invoke() {
        TreeIndex index = this.owner;
        boolean async = this.isAsync;
        Account2 account2Local = this.sourceCallback;
        LoadContext pageLocal = this.stateObserver;
        EpgProgress requestLocal = this.request;
        boolean retry = this.retry;
        DeferredAction4 action = new DeferredAction4(index, account2Local, pageLocal, requestLocal, retry);
        index.schedule(action, async);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
