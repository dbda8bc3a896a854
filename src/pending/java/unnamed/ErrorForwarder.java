package unnamed;

/**
 * Passes every error on to the listener unchanged.
 */
public final class ErrorForwarder extends ContinuationBase2 {
    public final FailureHandler listener;

    public ErrorForwarder(FailureHandler listener) {
        this.listener = listener;
    }

    @Override // unnamed.ContinuationBase2
    public final void onError(Throwable th) {
        this.listener.fail(th);
    }
}
