package unnamed;

public final class ContinuationCallback extends ContinuationBase2 {
    public final ContinuationHolder continuation;

    public ContinuationCallback(ContinuationHolder continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onException(Throwable cause) {
        StatefulJob job = this.job;
        Object childJobState = (job == null ? null : job).currentState();
        if (childJobState instanceof CompletedWithError) {
            this.continuation.resumeWith(new ResultFailure(((CompletedWithError) childJobState).cause));
        } else {
            this.continuation.resumeWith(NoOpNetworkObserver.unwrapState(childJobState));
        }
    }
}
