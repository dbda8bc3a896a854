package unnamed;

/**
 * The served kotlinx's supervisor job: a child's failure never cancels this job.
 */
public final class NeverRetryPolicy extends kotlinx.coroutines.JobImpl {
    public NeverRetryPolicy(kotlinx.coroutines.Job parent) {
        super(parent);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
