/*
 * When a MediaPlayer finishes preparing, stores it and its video size in the SafeVideoPlayer. The
 * surface is given the same size with a pixel ratio of 1 before layout, and subtitles are wired up
 * when the subtitle setting allows it.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SafeVideoPlayer player;

    public VideoPreparedListener(SafeVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        SafeVideoPlayer safePlayer = this.player;
        safePlayer.mediaPlayer = mp;
        
        int width = mp.getVideoWidth();
        safePlayer.videoWidth = width;
        
        int height = mp.getVideoHeight();
        safePlayer.videoHeight = height;
        
        // The surface size starts equal to the video size, with a ratio of 1.0, before applyLayout
        // runs.
        safePlayer.surfaceWidth = width;
        safePlayer.surfaceHeight = height;
        safePlayer.pixelRatio = 1.0d;
        
        safePlayer.applyLayout();

        // A negative subtitle setting attaches no timed-text listener.
        if ((int) Settings2.subtitles.get(true) >= 0) {
            mp.setOnTimedTextListener(new TimedTextHandler(this.player));
        }
    }
}
