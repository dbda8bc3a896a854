package unnamed;

/**
 * One programme entry of a provider's guide as ChannelFieldHandler kind 1 reads it: the name of
 * its channel and its source (OptionsCallback.trackGroupArray makes the programme node of it).
 * Nothing in this copy reads the guide into entries.
 */
public final class GuideEntry {
    public String channelName;
    public String source;
}
