package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

/**
 * Lends the package-private cancel(WorkManagerImpl, String) of the served CancelWorkRunnable (cancels
 * one work spec and its dependents, stops it in the processor, tells the schedulers) to the copy
 * unnamed.WorkPruner.
 */
public final class CancelWorkBridge extends CancelWorkRunnable {
    private CancelWorkBridge() {
    }

    @Override
    void runInternal() {
        throw new IllegalStateException("CancelWorkBridge only lends cancel");
    }

    public static void cancelWork(WorkManagerImpl workManagerImpl, String workSpecId) {
        new CancelWorkBridge().cancel(workManagerImpl, workSpecId);
    }
}
