/*
 * Channel source contract: name, URL, EPG and channel lookup by name.
 */
package unnamed;

public interface Provider4 {
    ChannelRef lookup(String channelName);

    String getUrl();

    String getName();

    Playlist2 getEpg();
}
