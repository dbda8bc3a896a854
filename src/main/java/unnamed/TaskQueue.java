package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Work queue of a growing thread pool that is also its rejection handler: the queue refuses
 * offers, so the pool starts a new thread for each task up to its maximum; the tasks the full
 * pool rejects wait here for the next free thread.
 */
public final class TaskQueue extends LinkedBlockingQueue<Runnable> implements RejectedExecutionHandler {
    public TaskQueue(int unused) {
    }

    @Override
    public boolean offer(Runnable task) {
        return false;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        if (executor.isShutdown()) {
            throw new RejectedExecutionException("pool is shut down");
        }
        super.offer(task);
    }
}
