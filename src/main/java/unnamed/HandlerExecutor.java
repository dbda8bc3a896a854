/*
 * Executor that runs each task by posting it to an Android Handler, so tasks run on that handler's
 * thread in posting order. A post that fails is reported as a RejectedExecutionException.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Calling getClass on the argument throws a NullPointerException for a null runnable
        // before anything is posted.
        runnable.getClass();
        // Handler.post returns false when its looper is exiting; the task would then never run, so
        // the caller gets an exception instead.
        if (!this.handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
