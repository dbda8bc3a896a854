/*
 * Captures a tree index, a load context, a progress callback and two flags. When invoked, it
 * builds a DeferredTask from the index, context, callback and once flag, and schedules it on the
 * index with flag as the second argument.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCall3 implements Function0 {
    public final TreeIndex host;
    public final boolean flag;
    public final LoadContext listener;
    public final EpgProgress callback;
    public final boolean once;

    public DeferredCall3(TreeIndex treeIndex, boolean z, LoadContext loadContext, EpgProgress epgProgress, boolean z2) {
        this.host = treeIndex;
        this.flag = z;
        this.listener = loadContext;
        this.callback = epgProgress;
        this.once = z2;
    }

    @Override
    public final Object invoke() {
        TreeIndex treeIndex = this.host;
        LoadContext loadContext = this.listener;
        EpgProgress epgProgress = this.callback;
        boolean z = this.once;
        // The two booleans go to different places: once goes into the task and flag goes to
        // schedule.
        treeIndex.schedule(new DeferredTask(treeIndex, loadContext, epgProgress, z), this.flag);
        return Unit.INSTANCE;
    }
}
