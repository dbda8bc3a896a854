/*
 * Shares an AtomicReference, a CountDownLatch, an AtomicInteger and an AtomicBoolean with other
 * workers, and only mode 0 does anything; other modes return at once. The first worker to store a
 * non-null result counts the latch down. The worker that brings the shared counter to zero counts
 * it down too, so a waiter is released even when no worker produces a result.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Mode 0 is one worker in a race for the first result. The AppLovin modes are
 * MediationDispatchRunnable.
 */
public final class DispatchRunnable11 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object callable;
    public final Object latch;
    public final Object counter;
    public final Object flag;
    public DispatchRunnable11(Object target, Object callable, Object latch, Object counter, Object flag, int mode) { this.mode = mode;this.target = target;this.callable = callable;this.latch = latch;this.counter = counter;this.flag = flag; }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AtomicReference result = (AtomicReference)this.target;
                Function0 function0 = (Function0)this.callable;
                CountDownLatch countDownLatch2 = (CountDownLatch)this.latch;
                AtomicInteger atomicInteger = (AtomicInteger)this.counter;
                AtomicBoolean atomicBoolean = (AtomicBoolean)this.flag;
                try {
                    // A worker that starts after a result is already stored skips its function but
                    // still decrements the counter.
                    if (result.get() == null) {
                        Object result2;
                        try {
                            result2 = function0.invoke();
                            // The flag is set whenever invoke returns normally, even if it
                            // returned null.
                            atomicBoolean.set(true);
                        }
                        catch (Exception e) {
                            // Exceptions from the function count as no result. Only other
                            // Throwables reach the outer handler.
                            result2 = null;
                        }
                        if (result2 != null) {
                            do {
                                // compareAndSet fails only if another worker stored first, and the
                                // loop then ends because result is no longer null.
                                if (result.compareAndSet(null, result2)) {
                                    countDownLatch2.countDown();
                                    break;
                                }
                            } while (result.get() == null);
                        }
                    }
                }
                catch (Throwable th) {
                    // The counter is decremented on this path as well, so a rethrown Throwable
                    // cannot keep it from reaching zero.
                    if (atomicInteger.decrementAndGet() == 0) {
                        countDownLatch2.countDown();
                    }
                    throw th;
                }
                if (atomicInteger.decrementAndGet() == 0) {
                    countDownLatch2.countDown();
                }
                return;
            }
        }
    }
}
