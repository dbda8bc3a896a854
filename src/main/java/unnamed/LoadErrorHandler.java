package unnamed;

/**
 * How a failed media load is retried (the player library's load-error policy, as RetryPolicy
 * implements it): the least number of retries for a data type, the delay before the next retry
 * (C.TIME_UNSET for none) and the fallback to select, or null.
 */
public interface LoadErrorHandler {
    int minRetryCount(int dataType);

    long retryDelayMs(LoadFailure errorInfo);

    IndexedTimestamp selectFallback(SpanPair options, LoadFailure errorInfo);
}
