package unnamed;

/**
 * Every failure is final, and no throwable is ever retryable.
 */
public final class NeverRetryPolicy extends SupervisedJob {
    @Override
    public final boolean isRetryable(Throwable th) {
        return false;
    }
}
