package unnamed;

/**
 * Told of the cause when the job that ErrorForwarder watches completes (the cause is null when
 * it completed normally).
 */
public interface FailureHandler {
    void fail(Throwable cause);
}
