/*
 * Immutable holder pairing a FeatureCheckTask2 with a ChannelDetails, both set once.
 */
package unnamed;

public final class ChannelPair<L> {

    public final FeatureCheckTask2 first;
    public final ChannelDetails second;

    public ChannelPair(FeatureCheckTask2 featureCheckTask2, ChannelDetails channelDetails) {
        this.first = featureCheckTask2;
        this.second = channelDetails;
    }
}
