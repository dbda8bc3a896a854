package unnamed;

/**
 * A guide a channel's programme comes from: infoFor answers what the guide tells about the channel
 * (shown in the event made when it has no programme for it).
 */
public interface GuideSource {
    String infoFor(Channel2 channel);
}
