package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs the success listener on the given executor when a result is successful (the success side of
 * ExecutorResultListener; DispatchRunnable13 type 1 makes the call under the lock).
 */
public final class SuccessCallbackHolder implements ResultCallback3 {
    public final OnSuccessListener listener;
    public final Executor executor;
    public final Object lock = new Object();

    public SuccessCallbackHolder(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onResult(Task result) {
        if (result.isSuccessful() && !result.isCanceled()) {
            executor.execute(new DispatchRunnable13(this, result, 1));
        }
    }
}
