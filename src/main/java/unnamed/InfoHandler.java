package unnamed;

import android.media.MediaPlayer;

/**
 * The system player's info events for SafeVideoPlayer: buffering start (701) and end (702) set
 * the player's buffering state, which getState reports while the video is not playing. Other
 * events are left to the player.
 */
public final class InfoHandler implements MediaPlayer.OnInfoListener {
    public final SafeVideoPlayer player;

    public InfoHandler(SafeVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.player.buffering = true;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            this.player.buffering = false;
        }
        return false;
    }
}
