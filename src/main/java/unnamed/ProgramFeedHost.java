package unnamed;

/**
 * The provider whose programme feed TimedItemFilter reads (its base address; the feed's path and
 * token header come from hidden tables). Which provider it was is lost in this copy: nothing
 * builds a filter, and getBaseUrl throws.
 */
public final class ProgramFeedHost {
    public final String getBaseUrl() {
        throw new IllegalStateException("the programme feed's provider is lost in this copy");
    }
}
