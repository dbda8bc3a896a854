package unnamed;

/**
 * Base of the copied WorkManager one-time request (SingleWorkRequest, its only subclass here). The
 * int its constructor takes (0 there) keeps no meaning that the copy shows; it is stored as is.
 */
public abstract class BaseWorkRequest {
    public final int flags;

    protected BaseWorkRequest(int flags) {
        this.flags = flags;
    }
}
