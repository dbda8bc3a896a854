package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

/**
 * What a radio StreamPlayer hears from its ExoPlayer: it is active while the stream is ready, and
 * the title the stream sends in its ICY metadata becomes RetryController's current title.
 */
public final class StreamPlayerListener implements Player.Listener {
    public final StreamPlayer streamPlayer;

    public StreamPlayerListener(StreamPlayer streamPlayer) {
        this.streamPlayer = streamPlayer;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            streamPlayer.active = true;
            streamPlayer.retries = 0;
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        streamPlayer.active = false;
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof IcyInfo && ((IcyInfo) entry).title != null) {
                String title = ((IcyInfo) entry).title;
                RetryController.currentTrack = title;
                RetryController.currentTitle = title;
            }
        }
    }
}
