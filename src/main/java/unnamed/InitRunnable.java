/*
 * Runnable that waits for a prerequisite future and then starts the wrapped worker, feeding the
 * worker's result future into a SettableFuture callback. If the callback is already cancelled it
 * does nothing, and any failure while waiting or starting is set as the callback's exception.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperBridge;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class InitRunnable implements Runnable {
    public final WorkerWrapper wrapper;
    public final ListenableFuture future;
    public final SettableFuture callback;

    public InitRunnable(WorkerWrapper wrapper, SettableFuture future, SettableFuture callback) {
        this.wrapper = wrapper;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SettableFuture callback = this.callback;
        WorkerWrapper wrapper = this.wrapper;
        if (callback.isCancelled()) {
            return;
        }
        try {
            // Blocks until the prerequisite completes; if it failed or was cancelled, get() throws
            // and startWork is never reached.
            this.future.get();
            Logger3 logger3 = Logger3.getInstance();
            String tag = WorkerWrapperBridge.TAG;
            String className = WorkerWrapperBridge.workerClassName(wrapper);
            logger3.debug();
            callback.setFuture(WorkerWrapperBridge.startWork(wrapper));
        } catch (Throwable th) {
            callback.setException(th);
        }
    }
}
