package unnamed;

import android.media.MediaPlayer;

/**
 * Completion callbacks of the system player, chosen by kind. Kind 1 is SafeVideoPlayer's: the
 * stream played to its end, which the player screen is told as "ended" (as the other engines
 * do). Other kinds are lost in this copy.
 */
public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public CompletionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (this.kind == 1) {
            SafeVideoPlayer player = (SafeVideoPlayer) this.owner;
            player.playerState.activity.onPlaybackFinished("ended", true);
            return;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
