/*
 * Keeps a skip-next ImageView in step with a Cast session. The button stays visible and starts
 * disabled. It is disabled while a request is being sent and when the session ends, and
 * updateButton decides whether it is enabled on session connect and on each media status update.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class SkipNextButtonController extends UIController {
    public final ImageView button;

    public SkipNextButtonController(ImageView container) {
        this.button = container;
        this.button.setEnabled(false);
    }

    public final void updateButton() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null && client.hasMediaSession()) {
            MediaStatus mediaStatus = client.getMediaStatus();
            // Throws if a client with a media session reports no media status.
            Preconditions.checkNotNull(mediaStatus);

            // Without command 64 and with repeat mode 0, the button is disabled when the current
            // item is missing from the queue or is the last one. With 5 items, index 4 disables
            // it, while index 3 goes on to the ad check.
            if (!mediaStatus.isMediaCommandSupported(64L) && mediaStatus.getQueueRepeatMode() == 0) {
                int currentQueueId = mediaStatus.getCurrentItemId();
                Integer lastId = mediaStatus.getIndexById(currentQueueId);
                if (lastId == null || lastId.intValue() >= mediaStatus.getQueueItemCount() - 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setEnabled(false);
                    return;
                }
            }

            // The button is enabled only when no ad is playing.
            if (!client.isPlayingAd()) {
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
                return;
            }
        }

        // With no client, no media session, or an ad playing, the button is visible but disabled.
        button.setVisibility(View.VISIBLE);
        button.setEnabled(false);
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateButton();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        this.button.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastSession castController) {
        super.onSessionConnected(castController);
        updateButton();
    }

    @Override
    public final void onSessionEnded() {
        this.button.setEnabled(false);
        // The button is disabled before the base class handles the session end.
        super.onSessionEnded();
    }

}
