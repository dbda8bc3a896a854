/*
 * Keeps a Cast closed-caption button in step with the remote session. Session start and end and
 * outgoing requests toggle the button's enabled state. Every media status update and every session
 * connect run refreshCaptionState, which enables the button only when the current media has
 * selectable tracks and no ad is playing.
 */
package unnamed;

import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.R;

public final class ClosedCaptionButtonController extends UIController {
    public final ImageView captionButton;
    public final String captionsOnLabel;
    public final String captionsUnavailableLabel;

    /**
     * The button starts disabled; both labels are read once here and reused on every refresh.
     */
    public ClosedCaptionButtonController(ImageView button, ExpandedControllerActivity activity) {
        this.captionButton = button;
        this.captionsOnLabel = activity.getString(R.string.cast_closed_captions);
        this.captionsUnavailableLabel = activity.getString(R.string.cast_closed_captions_unavailable);
        button.setEnabled(false);
    }

    @Override
    public final void onMediaStatusUpdated() {
        this.refreshCaptionState();
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        this.captionButton.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(CastSession controller) {
        // super runs before refreshCaptionState, which reads the client through
        // getRemoteMediaClient; the true set on the next line can still be undone by that refresh.
        super.onSessionConnected(controller);
        this.captionButton.setEnabled(true);
        this.refreshCaptionState();
    }

    @Override
    public final void onSessionEnded() {
        this.captionButton.setEnabled(false);
        super.onSessionEnded();
    }

    /**
     * Enables the button when a track list holds a type 1 track (MediaTrack.TYPE_TEXT) or at least
     * two type 2 tracks (MediaTrack.TYPE_AUDIO). For example, types [2, 3, 2] break out on the
     * second 2 and [3, 1] leave the loop on the 1, but [2, 3] run out of tracks and disable it.
     */
    public final void refreshCaptionState() {
        RemoteMediaClient client = getRemoteMediaClient();
        ImageView button;
        if(client != null && client.hasMediaSession()) {
            MediaInfo it = client.getMediaInfo();
            if (it != null) {
                List tracks = it.getMediaTracks();
                if (tracks != null && !tracks.isEmpty()) {
                    Iterator iterator1 = tracks.iterator();

                    // Stops at the first track of type 1 or at the second track of type 2.
                    int captionCounter = 0;
                    int trackType;
                    do {
                        if(!iterator1.hasNext()) {
                            this.captionButton.setEnabled(false);
                            button = this.captionButton;
                            button.setContentDescription(this.captionsUnavailableLabel);
                            return;
                        }

                        trackType = ((MediaTrack) iterator1.next()).getType();
                        if (trackType == 2) {
                            ++captionCounter;
                            if (captionCounter > 1) {
                                break;
                            }
                        }
                    } while (trackType != 1);

                    // Even with suitable tracks, the button stays disabled with the unavailable
                    // label while the client reports an ad.
                    if (client.isPlayingAd()) {
                        this.captionButton.setEnabled(false);
                        button = this.captionButton;
                        button.setContentDescription(this.captionsUnavailableLabel);
                    } else {
                        this.captionButton.setEnabled(true);
                        button = this.captionButton;
                        button.setContentDescription(this.captionsOnLabel);
                    }

                    return;
                }
            }

            // Reached when the session has no MediaInfo or its track list is null or empty.
            this.captionButton.setEnabled(false);
            this.captionButton.setContentDescription(this.captionsUnavailableLabel);
        } else {
            this.captionButton.setEnabled(false);
            this.captionButton.setContentDescription(this.captionsUnavailableLabel);
        }
    }
}
