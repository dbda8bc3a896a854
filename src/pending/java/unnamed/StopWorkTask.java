package unnamed;

import androidx.work.WorkerParameters$a;

/**
 * Stops the given work spec through the owner's processor, passing runtimeExtras along. The fields
 * must be set before run.
 */
public final class StopWorkTask implements Runnable {
    public WorkManagerProvider owner;
    public String workSpecId;
    public WorkerParameters$a runtimeExtras;

    @Override
    public final void run() {
        owner.processor.stopWork(this.workSpecId, this.runtimeExtras);
    }
}
