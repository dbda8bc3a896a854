/*
 * Applies one audio focus change to PlaybackController's active player on the main thread, then
 * notifies the listener. Any exception is logged instead of propagating.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.os.Build;

import unnamed.Clock;
import unnamed.Logger5;

public final class FocusChangeTask implements Runnable {
    public final int focusChange;

    public FocusChangeTask(int focusChange) {
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        try {
            PlayerControl playbackHook = PlaybackController.activeHook;
            int focusChange = this.focusChange;
            if (playbackHook == null) return;
            Logger5 logger = Clock.log;
            // -3 is a transient loss where ducking is allowed. Below API 26 the volume is halved
            // here; from API 26 on it is left to the system.
            if (focusChange == -3) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    PlaybackController.setVolume(0.5f, playbackHook);
                }
            } else if (focusChange == -2 || focusChange == -1) {
                PlaybackController.pauseHook(playbackHook, focusChange == -2);
            } else if (focusChange == 1) {
                PlaybackController.setVolume(1.0f, playbackHook);
                PlaybackController.fadedOut = false;
                if (PlaybackController.resumeOnFocus) {
                    PlaybackController.resumeOnFocus = false;
                    if (!playbackHook.isPlaying()) {
                        playbackHook.play();
                    }
                }
            }
            PlaybackController.notifyListener();
        } catch (Exception e) {
            Logger5 logger = Clock.log;
            Clock.logError(e, null);
        }
    }
}
