package unnamed;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

/** Hands a work request to the WorkManager of the app; posted to the main thread. */
public final class WorkEnqueueTask implements Runnable {
    public final Context context;
    public final WorkRequest request;
    public final int kind;

    public WorkEnqueueTask(Context context, WorkRequest request, int kind) {
        this.context = context;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WorkManager.getInstance(context.getApplicationContext()).enqueue(request);
    }
}
