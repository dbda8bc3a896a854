package unnamed;

/** The uploader's wall clock: now, in milliseconds. */
public interface TransactionGuard {
    long now();
}
