package unnamed;

import java.util.Collections;

/** The live stream of a channel: its URL, whatever the position. */
public final class LiveSource implements SeekSource {
    public final Channel2 channel;

    public LiveSource(Channel2 channel) {
        this.channel = channel;
    }

    @Override
    public final MediaUrl seek(long positionMs) {
        return new MediaUrl(channel.url, Collections.emptyMap(), false);
    }
}
