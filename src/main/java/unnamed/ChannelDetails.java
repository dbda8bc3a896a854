package unnamed;

/** The second part of a ChannelPair; its members are lost in this copy (nothing reads them). */
public final class ChannelDetails {
}
