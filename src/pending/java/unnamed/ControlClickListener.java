/*
 * Handles a click by submitting a request through the presenter's cast session, but only when that
 * session is connected.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final PlayerPresenter controller;

    public ControlClickListener(PlayerPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        CastSession castSession = this.controller.getCastSession();
        if (castSession != null && castSession.isConnected()) {
            // The main-thread check is reached only when a connected session exists; off the main
            // thread it throws.
            Preconditions.checkMainThread("Must be called from the main thread.");
            // Without a media session, an error result is created and nothing is submitted.
            if (!castSession.hasMediaSession()) {
                CastSession.createErrorResult();
                return;
            }
            CastSession.submit(new SessionRequest(castSession));
        }
    }
}
