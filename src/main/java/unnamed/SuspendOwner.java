package unnamed;

/** Resumes a suspended job with a flag (ArgTask 7, which nothing in this copy builds); lost in this copy. */
public final class SuspendOwner {
    public static Object resume(SuspendOwner owner, BooleanHolder flag) {
        throw new IllegalStateException("SuspendOwner.resume is lost in this copy");
    }
}
