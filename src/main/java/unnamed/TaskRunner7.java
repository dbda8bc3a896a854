/*
 * Runs one task at a time on the executor held in TaggedHolder.value, changing state only under
 * one ReentrantLock. execute3 clears stopped and submits a new FutureTask, cancel cancels and
 * forgets that task, and signalStop sets stopped and wakes every thread waiting on condition.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunner7 {
    public final TaggedHolder executor;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition;
    /**
     * Only the latest submission is kept: execute3 replaces it without cancelling the earlier one.
     */
    public FutureTask<?> task;
    public boolean stopped;

    public TaskRunner7(TaggedHolder tagged) {
        this.executor = tagged;
        this.condition = this.lock.newCondition();
    }

    public final boolean isTaskCancelled() {
        FutureTask<?> futureTask = this.task;
        // A missing task counts as cancelled, so this is true both before the first execute3 and
        // after cancel.
        return futureTask != null ? futureTask.isCancelled() : true;
    }

    public final void signalStop() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.stopped = true;
            this.condition.signalAll();
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void execute3(Runnable runnable) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.stopped = false;
            this.task = new FutureTask(runnable, null);
            ((TaskExecutor) this.executor.value).execute(this.task);
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void cancel() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            FutureTask futureTask = this.task;
            if (futureTask != null) {
                // With false, a task that is already running is not interrupted; only one that has
                // not started is prevented from running.
                futureTask.cancel(false);
            }
            this.task = null;
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
