/*
 * Decides, for one top-level activity, whether playback should keep running in the background when
 * the activity is left, and undoes that decision when the activity returns. tryEnterBackground
 * switches to background only under all of these conditions: the provider's player is the one
 * PlaybackController tracks, background audio is allowed, the screen is not interactive, the audio
 * service is in the foreground, no cast session is running, and the player is playing (or faded
 * out) and can resume. On success it sets the shared wakeRequested flag. requestRefresh later
 * clears that flag, and the backgroundEntered field links the two calls.
 */
package studio.daldefen.ottnavigator.integration.player;

import unnamed.Function0;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

import unnamed.Clock;
import unnamed.EventCounter;
import unnamed.Logger5;

public final class ActivityPlaybackHook {
    public final BaseTopLevelActivity activity;
    public final Function0<PlayerControl> provider;
    /**
     * Set to true by requestRefresh when a background stretch ends; nothing in this class clears
     * it.
     */
    public boolean pendingRefresh;
    /**
     * True from a successful tryEnterBackground until the next requestRefresh.
     */
    public boolean backgroundEntered;

    public ActivityPlaybackHook(BaseTopLevelActivity activity, Function0<PlayerControl> provider) {
        this.activity = activity;
        this.provider = provider;
    }

    /**
     * A null player or a finishing activity returns false without touching backgroundEntered;
     * every other path overwrites it and returns the new value.
     */
    public final boolean tryEnterBackground() {
        PlayerControl playbackHook = (PlayerControl) this.provider.invoke();
        if (playbackHook == null || activity.isFinishing()) {
            return false;
        }

        PlayerControl activeHook = PlaybackController.activeHook;
        Activity act = activity;
        int shouldEnter = 0;

        // Identity comparison: a different player instance, even for the same content, never
        // enters background here.
        if (activeHook == playbackHook && PlaybackController.isBackgroundAllowed()) {
            PowerManager pm = (PowerManager) act.getSystemService(Context.POWER_SERVICE);
            if (pm.isInteractive()) shouldEnter = 0;
            else {
                if (BackgroundAudioService.isForeground) {
                    if (CastManager.isActiveSession()) shouldEnter = 0;
                    else {
                        // Example: a paused player that PlaybackController faded to zero volume
                        // still qualifies, because fadedOut stands in for isPlaying.
                        if ((playbackHook.isPlaying() || PlaybackController.fadedOut) && playbackHook.canResume()) {
                            shouldEnter = 1;
                        } else {
                            shouldEnter = 0;
                        }
                    }
                } else {
                    shouldEnter = 0;
                }
            }
            Logger5 logger = Clock.log;
        } else {
            shouldEnter = 0;
        }

        if (shouldEnter != 0) {
            // wakeRequested makes PlaybackController.isScreenOff report true, so the service's
            // updateState takes its wake and Wi-Fi locks.
            PlaybackController.wakeRequested = true;
            PlaybackController.notifyListener();
            backgroundEntered = true;
        } else {
            backgroundEntered = false;
        }
        return backgroundEntered;
    }

    /**
     * Only a successful background entry is undone. Otherwise the call just increments
     * EventCounter.count under its lock. wakeRequested is cleared only if this activity's player
     * is still the active one.
     */
    public final void requestRefresh() {
        if (backgroundEntered) {
            backgroundEntered = false;
            pendingRefresh = true;
            PlayerControl playbackHook = (PlayerControl) this.provider.invoke();
            if (playbackHook != null) {
                PlayerControl activeHook = PlaybackController.activeHook;
                if (activeHook == playbackHook && PlaybackController.wakeRequested) {
                    PlaybackController.wakeRequested = false;
                    PlaybackController.notifyListener();
                }
            }
            return;
        }
        synchronized (EventCounter.lock) {
            EventCounter.count++;
        }
    }
}
