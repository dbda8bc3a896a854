/*
 * Immutable holder that keeps a playlist together with its channel array and a map.
 */
package unnamed;

import java.util.HashMap;

public final class ChannelGroupState {
    public final Channel2[] channels;
    public final HashMap keepPointers;
    public final Playlist playlist;

    public ChannelGroupState(Playlist playlist, Channel2[] channels, HashMap keepPointers) {
        this.playlist = playlist;
        this.channels = channels;
        this.keepPointers = keepPointers;
    }
}
