/*
 * Lists load outcomes, each tagged as retryable and/or cacheable. FROM_CACHE is the only one that
 * is cacheable without being retryable. HTTP and UNREACHABLE are both, and the first six are
 * neither.
 */
package unnamed;

public enum LoadStatus {

    NO_DATA(false, false),
    OUT_OF_RANGE(false, false),
    NO_MATCH(false, false),
    PARTIAL_RANGE(false, false),
    EMPTY(false, false),
    NO_CHANNELS(false, false),
    NO_CONTENT(true, false),
    FROM_CACHE(false, true),
    HTTP(true, true),
    UNREACHABLE(true, true),
    ERROR(true, false),
    NO_LOGIN(true, false),
    PROFILE_DENIED(true, false),
    UNAVAILABLE(true, false);

    public final boolean retryable;
    public final boolean cacheable;

    LoadStatus(boolean retryable, boolean cacheable) {
        this.retryable = retryable;
        this.cacheable = cacheable;
    }
}
