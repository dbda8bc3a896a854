package unnamed;

/**
 * The channel list a current-programme request is made for (DeferredAction): it tells how far
 * back in time each channel is played, so the programme at that time is asked for.
 */
public interface ChannelLookup {
    long expiryMillisFor(Channel2 channel);
}
