package unnamed;

/** The second part of a ChannelPair: how its listener is unregistered (FeatureCheckTask runs unregister.call). */
public final class ChannelDetails {
    public FeatureOwner unregister;
}
