/*
 * Binder stub for the app set ID callback interface; it keeps the TaskCompletionSource through
 * which a result can be delivered.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallbackStub extends AbstractKeyBase {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallbackStub(TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
        // Registers this object under the interface descriptor, so local binder lookups for that
        // descriptor return this instance.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
