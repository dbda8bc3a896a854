/*
 * Forwards media-session transport controls to whichever controller DeviceRegistry.playback holds
 * at call time. Play resumes, pause pauses, and stop or the custom stop action stops. With no
 * controller, each call does nothing.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;


public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    // region section: overridden methods
    @Override
    public final void onPlay() {
        final PlaybackController controller = DeviceRegistry.playback;
        if (controller != null)
            controller.resume();
    }

    @Override
    public final void onPause() {
        final PlaybackController controller = DeviceRegistry.playback;
        if (controller != null)
            controller.pause();
    }

    @Override
    public final void onStop() {
        final PlaybackController controller = DeviceRegistry.playback;
        if (controller != null)
            controller.stop();
    }

    @Override
    public final void onCustomAction(String action, Bundle extras) {
        // Matches the custom action name that CastService advertises in its playback state; other
        // names are ignored.
        if (action.equals("stop")) {
            final PlaybackController controller = DeviceRegistry.playback;
            if (controller != null)
                controller.stop();
        }
    }
    // endregion

}
