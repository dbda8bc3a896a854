/*
 * Routes media session buttons to PlaybackController, matching the notification actions that
 * BackgroundAudioService handles in onStartCommand. Each callback reads activeHook fresh and does
 * nothing when it is null.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public final class SessionCallback extends MediaSessionCompat.Callback {
    public SessionCallback() {
        super();
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        // Matches the custom "stop" action published by updateState; any other name is ignored.
        if (action.equals("stop")) {
            PlayerControl playbackHook = PlaybackController.activeHook;
            if (playbackHook != null) {
                playbackHook.close();
            }
        }
    }

    @Override
    public final void onPlay() {
        PlaybackController.resume();
    }

    @Override
    public final void onPause() {
        PlayerControl playbackHook = PlaybackController.activeHook;
        if (playbackHook == null) return;
        // Clears resumeOnFocus so that regaining audio focus will not undo a user pause.
        PlaybackController.resumeOnFocus = false;
        if (playbackHook.isPlaying()) {
            playbackHook.pause();
        }
        PlaybackController.notifyListener();
    }

    @Override
    public final void onStop() {
        PlayerControl playbackHook = PlaybackController.activeHook;
        if (playbackHook != null) {
            // Only closes the player; the service winds down once activeHook becomes null.
            playbackHook.close();
        }
    }

    @Override
    public final void onSkipToNext() {
        PlaybackController.skip(true);
    }

    @Override
    public final void onSkipToPrevious() {
        PlaybackController.skip(false);
    }
}
