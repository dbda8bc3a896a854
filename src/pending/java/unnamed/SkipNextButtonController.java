package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaStatus;

public final class SkipNextButtonController extends RemoteMediaListenerBase {
    public final ImageView button;

    public SkipNextButtonController(ImageView container) {
        this.button = container;
        this.button.setEnabled(false);
    }

    public final void updateButton() {
        MediaClient client = mediaClient;
        if (client != null && client.hasMediaSession()) {
            MediaStatus mediaStatus = client.getMediaStatus();
            Preconditions.checkNotNull(mediaStatus);

            if (!mediaStatus.h(64L) && mediaStatus.q == 0) {
                int currentQueueId = mediaStatus.d;
                Integer lastId = mediaStatus.x.get(currentQueueId);
                if (lastId == null || lastId.intValue() >= mediaStatus.r.size() - 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setEnabled(false);
                    return;
                }
            }

            if (!client.isPlayingAd()) {
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
                return;
            }
        }

        button.setVisibility(View.VISIBLE);
        button.setEnabled(false);
    }

    @Override
    public final void onStatusUpdated() {
        updateButton();
    }

    @Override
    public final void onRequestSent() {
        this.button.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastController castController) {
        super.onSessionConnected(castController);
        updateButton();
    }

    @Override
    public final void onSessionEnded() {
        this.button.setEnabled(false);
        mediaClient = null;
    }

}
