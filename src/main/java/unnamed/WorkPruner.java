package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkBridge;

/**
 * Base of the copy of WorkManager's cancel-all runnable (PruneWorkRunnable), written from it: run()
 * runs runInternal(); pruneWorkSpec cancels one work spec and its dependents through the served
 * CancelWorkRunnable's cancel.
 */
public abstract class WorkPruner implements Runnable {
    public abstract void runInternal();

    @Override
    public void run() {
        runInternal();
    }

    public static void pruneWorkSpec(WorkManagerImpl workManagerImpl, String workSpecId) {
        CancelWorkBridge.cancelWork(workManagerImpl, workSpecId);
    }
}
