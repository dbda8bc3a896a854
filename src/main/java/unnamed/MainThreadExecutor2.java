/*
 * Offers two ways to run work: mainExecutor posts each Runnable to a Handler on the main looper,
 * and execute2 passes it to a SerialExecutor2 built around the ExecutorService given to the
 * constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor2 implements ExecutorProvider {
    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            // The handler is read when execute runs, not when this field is set up, so it is
            // already assigned even though it is declared below.
            mainHandler.post(runnable);
        }
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final SerialExecutor2 serialExecutor;

    public MainThreadExecutor2(ExecutorService executorService) {
        this.serialExecutor = new SerialExecutor2(executorService);
    }

    public final void execute2(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
