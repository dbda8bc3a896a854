/*
 * Click handler that flips the mute state of the current Cast session: it finds the shared
 * CastContext through the presenter's application context and does nothing unless a session exists
 * and is connected. Failures from the mute call are logged through the presenter's logger instead
 * of being thrown.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.util.Log;

import com.google.android.gms.cast.framework.CastContext;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final PlayerPresenter playerView;

    public MuteToggleClickListener(PlayerPresenter playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) view;
        com.google.android.gms.cast.framework.CastSession session = CastContext.getSharedInstance(playerView.context.getApplicationContext()).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            try {
                // The Cast calls need the main thread; a failed check is not among the caught
                // exceptions, so it propagates to the caller.
                Preconditions.checkMainThread("Must be called from the main thread.");
                com.google.android.gms.cast.framework.CastSession apiClient = session;
                boolean muted;
                if (apiClient != null) {
                    // isMute() checks the client's state itself.
                    muted = apiClient.isMute();
                } else {
                    muted = false;
                }
                // The new state is the opposite of the one just read, so a muted session is
                // unmuted and an unmuted one muted.
                session.setMute(!muted);
            } catch (IOException | IllegalArgumentException e) {
                TagLogger logger = PlayerPresenter.LOG;
                Log.e(logger.tag, logger.format("Unable to call CastSession.setMute(boolean).", new Object[]{e}));
            }
        }
    }
}
