/*
 * Completes a Play services task with the Bundle delivered to onResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BundleResultCallback extends BundleCallbackBase {
    public final TaskCompletionSource taskSource;

    public BundleResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Bundle bundle) {
        // TaskCompletionSource.setResult throws if the task is already complete, so each callback
        // instance can deliver only one result.
        this.taskSource.setResult(bundle);
    }
}
