package unnamed;

/** Timeouts of the executor wrappers (ShutdownExecutor). The value is lost in this copy: 5 s is a guess. */
public final class Timeouts {
    /** How long a waiting ShutdownExecutor lets running tasks finish before shutdownNow. */
    public static final long shutdownMs = 5000L;

    private Timeouts() {
    }
}
