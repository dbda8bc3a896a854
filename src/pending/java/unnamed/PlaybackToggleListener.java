package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class PlaybackToggleListener
        implements View.OnClickListener {
    public final PlayerPresenter controller;

    public PlaybackToggleListener(PlayerPresenter playerPresenter) {
        this.controller = playerPresenter;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) view;
        CastSession castSession = this.controller.getCastSession();
        if (castSession != null && castSession.isConnected()) {
            castSession.end();
        }
    }
}
