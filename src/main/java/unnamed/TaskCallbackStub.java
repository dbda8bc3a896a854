package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The status callback a remote cast call answers through; the status completes the task. */
public final class TaskCallbackStub extends IStatusCallback.Stub {
    public final TaskCompletionSource taskCompletionSource;

    public TaskCallbackStub(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.taskCompletionSource);
    }
}
