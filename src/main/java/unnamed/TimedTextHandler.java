/*
 * Shows timed text from MediaPlayer as one subtitle line in the player's overlay, or clears the
 * overlay when the text is empty.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.TimedText;

import java.util.Collections;

public final class TimedTextHandler implements MediaPlayer.OnTimedTextListener {
    public final SafeVideoPlayer playerHolder;

    @Override
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        // Null timed text and null text after normalizing both end up as an empty string, which
        // clears the subtitles.
        String str = timedText != null ? timedText.getText() : null;
        String normalize = StringUtils2.normalize(str);
        if (normalize == null) {
            normalize = "";
        }
        // Non-empty text replaces the whole subtitle list with a single item.
        if (normalize.length() > 0) {
            ((PlayerSurfaceHolder) this.playerHolder.playerState.holder.getValue()).getOverlayContainer().setSubtitles(Collections.singletonList(new SubtitleItem(normalize, null, 0.0f, 0, null, 30)));
            return;
        }
        ((PlayerSurfaceHolder) this.playerHolder.playerState.holder.getValue()).getOverlayContainer().clearSubtitles();
    }

    public TimedTextHandler(SafeVideoPlayer playerHolder) {
        this.playerHolder = playerHolder;
    }
}
