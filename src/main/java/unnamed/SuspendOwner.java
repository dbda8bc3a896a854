package unnamed;

/** Resumes a suspended job with a flag (ArgTask 7, which nothing in this copy builds); lost in this copy. */
public final class SuspendOwner {
    public static Object resume(SuspendOwner owner, BooleanHolder flag) {
        throw new IllegalStateException("SuspendOwner.resume is lost in this copy");
    }

    /** The suspend step SuspendContinuation3 resumes; lost in this copy. */
    public final Object execute(Object argument, kotlin.coroutines.Continuation continuation) {
        throw new IllegalStateException("SuspendOwner.execute is lost in this copy");
    }
}
