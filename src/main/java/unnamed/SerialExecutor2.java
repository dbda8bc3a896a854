/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute queues
 * a wrapper and starts it only when nothing is running. Each wrapper polls the next task once its
 * own task finishes or throws. All queue and running updates happen under the lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    public final Executor delegate;
    public final ArrayDeque<SerialRunnable> tasks;
    public final Object lock;
    public volatile Runnable running;

    /**
     * Constructs a new instance.
     *
     * @param delegate The executor to which tasks are scheduled for execution.
     */
    public SerialExecutor2(Executor delegate) {
        this.delegate = delegate;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * Counts only queued tasks, because the task that is running was already removed by poll.
     */
    public final boolean hasPending() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }

    public final void scheduleNext() {
        synchronized (lock) {
            // When the queue is empty, running becomes null, which lets the next execute start its
            // task directly.
            if ((running = tasks.poll()) != null) {
                delegate.execute(running);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new SerialRunnable(this, command));
            if (running == null) {
                scheduleNext();
            }
        }
    }

    static final class SerialRunnable implements Runnable {
        public final SerialExecutor2 owner;
        public final Runnable task;

        SerialRunnable(SerialExecutor2 owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public final void run() {
            SerialExecutor2 owner = this.owner;
            try {
                task.run();
            } finally {
                owner.scheduleNext();
            }
        }
    }
}
