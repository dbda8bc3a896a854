/*
 * Runs each submitted task later on the main thread through a new handler, even when called from
 * that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainLooperExecutor implements Executor {
    @Override
    public final void execute(final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
