package unnamed;

/**
 * Every failure is final, and no throwable is ever retryable.
 */
public final class NeverRetryPolicy extends kotlinx.coroutines.JobImpl {
    // The served kotlinx's supervisor job: a child's failure never cancels this job.
    public NeverRetryPolicy(kotlinx.coroutines.Job parent) {
        super(parent);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
