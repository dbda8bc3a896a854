/*
 * MediaPlayer error callback that marks the owning PlaybackController3 as failed and returns true,
 * which tells MediaPlayer the error was handled, so no completion callback follows.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final PlaybackController3 owner;

    public PlayerErrorListener(PlaybackController3 playbackController3) {
        this.owner = playbackController3;
    }

    @Override  // android.media.MediaPlayer$OnErrorListener
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Logger5 handler = Clock.mainHandler;
        this.owner.markError(true);
        return true;
    }
}
