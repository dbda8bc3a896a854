/*
 * Executor that runs at most one task at a time on Executors2's executor, wrapping each in
 * ScheduledTask2 and holding at most one waiting task. scheduleNext promotes the waiting task to
 * active and starts it, or clears active when none waits. The next task starts only when
 * scheduleNext is called.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor, SerialQueue {
    public ScheduledTask2 active;
    public ScheduledTask2 next;

    public final synchronized void scheduleNext() {
        ScheduledTask2 pendingNext = this.next;
        this.active = pendingNext;
        this.next = null;
        if (this.active != null) {
            Executors2.getExecutor().execute(this.active);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        Runnable command = runnable;
        if (this.active == null) {
            SerialExecutor executor = this;
            ScheduledTask2 task = new ScheduledTask2(executor, command, 3);
            this.active = task;
            Executors2.getExecutor().execute(this.active);
        } else if (this.next == null) {
            // Only one task is queued; later ones are dropped while it waits
            SerialExecutor executor = this;
            ScheduledTask2 queuedTask = new ScheduledTask2(executor, command, 3);
            this.next = queuedTask;
        }
    }
}
