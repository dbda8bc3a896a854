package unnamed;

/**
 * A result that is filled in later, as PlayerTask kind 2 reads it out of a ChannelInfo holder (nothing builds
 * that kind in this copy).
 */
public final class PendingValue {
    public volatile Object result;
}
