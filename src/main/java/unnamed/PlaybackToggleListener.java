/*
 * Toggles play and pause on the Cast remote media client that the presenter supplies when the view
 * is clicked. Clicks do nothing when there is no client or it has no media session.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class PlaybackToggleListener
        implements View.OnClickListener {
    public final PlayerPresenter controller;

    public PlaybackToggleListener(PlayerPresenter playerPresenter) {
        this.controller = playerPresenter;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) view;
        RemoteMediaClient castSession = this.controller.getRemoteMediaClient();
        if (castSession != null && castSession.hasMediaSession()) {
            castSession.togglePlayback();
        }
    }
}
