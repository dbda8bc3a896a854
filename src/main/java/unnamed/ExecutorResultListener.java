/*
 * Completion listener for a Play services Task. Successful results are ignored. For a failed
 * result, it posts a DispatchRunnable13 built from this listener and the task onto the executor,
 * so the failure callback runs on that executor's thread.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

// Runs the failure callback on the given executor when a result is not successful.
public final class ExecutorResultListener implements ResultCallback3 {
    public final FailureCallback listener;
    public final Executor executor;
    public final Object lock = new Object();

    public ExecutorResultListener(MainThreadExecutor mainThreadExecutor, FailureCallback onSuccess) {
        this.listener = onSuccess;
        this.executor = mainThreadExecutor;
    }

    @Override
    public final void onResult(Task result) {
        if (!result.isSuccessful()) {
            DispatchRunnable13 dispatchRunnable13 = new DispatchRunnable13(this, result, 0);
            executor.execute(dispatchRunnable13);
        }
    }
}
