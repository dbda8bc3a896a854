/*
 * Completes a Play services task with the bundle passed to the callback, so callers can wait on it
 * as a Task. A second onBundle would throw, since setResult can complete the source only once.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskBundleCallback extends BundleCallbackStub {
    public final TaskCompletionSource taskSource;

    public TaskBundleCallback(TaskCompletionSource source) {
        this.taskSource = source;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        this.taskSource.setResult(bundle);
    }
}
