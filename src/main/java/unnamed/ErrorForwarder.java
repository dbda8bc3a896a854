/*
 * Job completion node that passes the completion cause to the failure handler; getOnCancelling
 * returning false means it fires on final completion, not when cancelling starts.
 */
package unnamed;

public final class ErrorForwarder extends kotlinx.coroutines.JobNode {
    public final FailureHandler listener;

    public ErrorForwarder(FailureHandler listener) {
        this.listener = listener;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override // kotlinx.coroutines.JobNode
    public final void invoke(Throwable th) {
        this.listener.fail(th);
    }
}
