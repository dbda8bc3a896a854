/*
 * Completes the wrapped TaskCompletionSource with the received Bundle; setResult throws
 * IllegalStateException if the task is already complete, so a second result fails.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends BundleCallback {

    public final TaskCompletionSource taskSource;

    public TaskResultCallback(TaskCompletionSource source) {
        taskSource = source;
    }

    @Override
    public final void onResult(Bundle bundle) {
            taskSource.setResult(bundle);
    }
}
