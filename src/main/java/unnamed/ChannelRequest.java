package unnamed;

/** The kinds of channel list the loader is asked for: the channels, the ones to continue, the favourites. */
public enum ChannelRequest {
    Channels,
    Continue,
    FAVORITES
}
