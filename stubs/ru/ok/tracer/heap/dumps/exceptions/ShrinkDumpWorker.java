// Stand-in for ru.ok.tracer.heap.dumps.exceptions.ShrinkDumpWorker (tracer-heap-dumps 1.3.2), which no registry serves.
// The real worker shrinks a saved heap dump and uploads it; this one does no work.
package ru.ok.tracer.heap.dumps.exceptions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class ShrinkDumpWorker extends Worker {
    public ShrinkDumpWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
