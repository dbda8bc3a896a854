/*
 * Routes media session callbacks to the host's controller: a seek becomes a SeekRequest, while
 * play, pause and matching media-button presses all call togglePlayPause, so play and pause both
 * toggle rather than set a state.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;

public final class MediaKeyCallback extends android.support.v4.media.session.MediaSessionCompat.Callback {
    public final CastComponents host;

    public MediaKeyCallback(CastComponents host) {
        super();
        this.host = host;
    }

    @Override
    public final void onSeekTo(long position) {
        SeekRequest request = new SeekRequest(position, false);
        this.host.controller.seek(request);
    }

    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Only key-down events with code 126 or 127 toggle; key-up events and other keys are
            // ignored.
            if (keyEvent.getKeyCode() == 127 || keyEvent.getKeyCode() == 126) {
                this.host.controller.togglePlayPause();
            }
        }

        // Returns true for every intent, ignored keys included, so the event is always reported as
        // handled.
        return true;
    }

    @Override
    public final void onPlay() {
        this.host.controller.togglePlayPause();
    }

    @Override
    public final void onPause() {
        this.host.controller.togglePlayPause();
    }
}
