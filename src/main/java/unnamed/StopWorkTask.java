package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

/**
 * Starts the given work spec through the owner's processor (the library's start-work runnable), passing runtimeExtras along. The fields
 * must be set before run.
 */
public final class StopWorkTask implements Runnable {
    public WorkManagerImpl owner;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras runtimeExtras;

    @Override
    public final void run() {
        owner.getProcessor().startWork(this.workSpecId, this.runtimeExtras);
    }
}
