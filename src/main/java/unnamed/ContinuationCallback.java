/*
 * Job completion handler that resumes a stored continuation with the finished job's outcome. It
 * passes a failure result when the job's final state is CompletedExceptionally, and otherwise the
 * unboxed final state.
 */
package unnamed;

public final class ContinuationCallback extends kotlinx.coroutines.JobNode {
    public final kotlin.coroutines.Continuation continuation;

    public ContinuationCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Returning false means the handler runs only on final completion, not when cancellation
     * starts.
     */
    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        kotlinx.coroutines.JobSupport job = this.job;
        Object childJobState = (job == null ? null : job).getState$kotlinx_coroutines_core();
        if (childJobState instanceof kotlinx.coroutines.CompletedExceptionally) {
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) childJobState).cause));
        } else {
            this.continuation.resumeWith(kotlinx.coroutines.JobSupportKt.unboxState(childJobState));
        }
    }
}
