package androidx.work.impl;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Door to the work runner's package-private members, for the copy of its start step
 * (unnamed.InitRunnable): the runner's log tag, the class name of the worker its spec names, and
 * the start of its worker, whose future the runner keeps as its inner future.
 */
public final class WorkerWrapperBridge {
    public static final String TAG = WorkerWrapper.TAG;

    private WorkerWrapperBridge() {
    }

    public static String workerClassName(WorkerWrapper wrapper) {
        return wrapper.mWorkSpec.workerClassName;
    }

    /** Starts the wrapper's worker, keeps the returned future on the wrapper and answers it. */
    public static ListenableFuture<ListenableWorker.Result> startWork(WorkerWrapper wrapper) {
        return wrapper.mInnerFuture = wrapper.mWorker.startWork();
    }
}
