package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.util.Log;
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
        RemoteSession session = CastContextHolder.get(playerView.context.getApplicationContext()).sessions().current();
        if (session != null && session.isConnected()) {
            try {
                Preconditions.checkMainThread("Must be called from the main thread.");
                ApiClient apiClient = session.client;
                boolean muted;
                if (apiClient != null) {
                    apiClient.checkState();
                    muted = apiClient.muted;
                } else {
                    muted = false;
                }
                session.setMuted(!muted);
            } catch (IOException | IllegalArgumentException e) {
                TagLogger logger = PlayerPresenter.LOG;
                Log.e(logger.tag, logger.format("Unable to call CastSession.setMute(boolean).", new Object[]{e}));
            }
        }
    }
}
