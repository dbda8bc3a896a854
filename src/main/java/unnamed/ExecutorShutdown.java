/*
 * Shuts down an executor and blocks until it terminates; both methods do the same, one for the
 * enhanced scheduled pool and one for any ExecutorService. Above API 23 the shared common
 * ForkJoinPool is left running. Waiting repeats in one-day slices, and the first interrupt
 * escalates to shutdownNow. The interrupt flag is restored after termination so callers still see
 * it.
 */
package unnamed;

import android.os.Build;

import com.huawei.hms.framework.common.ScheduledThreadPoolExecutorEnhance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdown {

    public static void shutdownAndAwaitEnhance(ScheduledThreadPoolExecutorEnhance pool) {
        // The cast only allows a reference comparison with the shared common pool, which must not
        // be shut down.
        if (Build.VERSION.SDK_INT > 23 && (ExecutorService) pool == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = pool.isTerminated();
        if (!terminated) {
            pool.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Later interrupts are absorbed; the loop keeps waiting because terminated is
                    // still false.
                    if (!interrupted) {
                        pool.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // awaitTermination clears the interrupt status when it throws, so the status is
                // set again here.
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwaitService(ExecutorService pool) {
        if (Build.VERSION.SDK_INT > 23 && pool == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = pool.isTerminated();
        if (!terminated) {
            pool.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        pool.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

}
