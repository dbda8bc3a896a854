/*
 * Wraps an ExecutorService in an AtomicReference so that work can be submitted until shutdown()
 * clears the reference. execute() returns false instead of throwing once the service is gone or
 * rejects the task. shutdown() either stops the service at once or, when awaitTermination is set,
 * lets it drain for up to shutdownTimeoutMs and then forces it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownExecutor implements TaskExecutor {
    public static final long shutdownTimeoutMs = Timeouts.shutdownMs;
    public final boolean awaitTermination;
    public final AtomicReference<ExecutorService> executorRef;

    public ShutdownExecutor(ExecutorService executorService, boolean z) {
        this.awaitTermination = z;
        this.executorRef = new AtomicReference<>(executorService);
    }

    @Override
    public final boolean execute(Runnable runnable) {
        // A null reference means shutdown() has already run, so the task is refused.
        ExecutorService executorService = (ExecutorService) this.executorRef.get();
        if (executorService != null) {
            try {
                executorService.execute(runnable);
                return true;
            } catch (RejectedExecutionException unused) {
            }
        }
        return false;
    }

    @Override
    public final void shutdown() {
        // getAndSet(null) lets only the first caller shut the service down; later calls see null
        // and do nothing, and later execute() calls return false.
        ExecutorService executorService = (ExecutorService) this.executorRef.getAndSet(null);
        if (executorService != null) {
            if (!this.awaitTermination) {
                executorService.shutdownNow();
                return;
            }
            try {
                executorService.shutdown();
                // Queued tasks get up to shutdownTimeoutMs to finish; if they are still running
                // after that, they are stopped with shutdownNow.
                if (!executorService.awaitTermination(shutdownTimeoutMs, TimeUnit.MILLISECONDS)) {
                    executorService.shutdownNow();
                }
            } catch (InterruptedException unused) {
                executorService.shutdownNow();
                Threads.restoreInterrupt();
            }
        }
    }
}
