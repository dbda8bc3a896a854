/*
 * Resumes playback from a saved watch position: looks up the track's entry in the index cache and,
 * if its position fits the allowed window, posts a DelayedSeek for the player onto the main
 * handler.
 */
package studio.daldefen.ottnavigator;

import unnamed.Function0;

import android.os.Handler;

import unnamed.AbstractPlayer;
import unnamed.Clock;
import unnamed.DelayedSeek;
import unnamed.WatchRecord;
import unnamed.MediaIndexCache;
import unnamed.MediaTrack2;
import kotlin.Unit;

public final class MainHandlerPoster implements Function0 {
    public final MediaTrack2 config;
    public final AbstractPlayer callback;

    public MainHandlerPoster(MediaTrack2 config, AbstractPlayer callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Integer position = null;
        WatchRecord.Entry index = MediaIndexCache.INSTANCE.findEntry(config.info);
        if (index != null) {
            position = index.position;
        }
        // A missing entry or position becomes 0, which fails the next test, so no seek is posted.
        var seekSeconds = position != null ? (int)position : 0;
        // For example, position 45 with 600 remaining seconds seeks; 20 or 650 does not.
        if (seekSeconds > 30 && seekSeconds < config.getRemainingSeconds()) {
            long delayMillis = -1L;
            DelayedSeek seek = new DelayedSeek(seekSeconds, callback);
            // A non-positive delay posts to the main handler right away
            if (delayMillis <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(seek);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(seek, delayMillis);
            }
        }
        // The result carries no value; callers get Unit.
        return Unit.INSTANCE;
    }
}
