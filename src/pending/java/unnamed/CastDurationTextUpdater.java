package unnamed;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import studio.daldefen.ottnavigator.R;

public final class CastDurationTextUpdater extends RemoteMediaListenerBase implements ProgressUpdateListener {
    public final TextView durationView;
    public final CastPlaybackTimeline durationFormatter;

    public CastDurationTextUpdater(TextView durationView, CastPlaybackTimeline durationFormatter) {
        this.durationView = durationView;
        this.durationFormatter = durationFormatter;
        updateDurationText();
    }

    @Override
    public void onProgressUpdated(long progressMs) {
        updateDurationText();
    }

    @Override
    public void onMediaStatusUpdated() {
        updateDurationText();
    }

    @Override
    public void onSessionConnected(CastSession castController) {
        super.onSessionConnected(castController);
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient != null) {
            remoteMediaClient.addProgressListener(this, 1000L);
        }
        updateDurationText();
    }

    @Override
    public void onSessionEnded() {
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient != null) {
            remoteMediaClient.removeProgressListener(this);
        }
        this.remoteMediaClient = null;
        updateDurationText();
    }

    public final void updateDurationText() {
        final RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        final TextView textView = durationView;
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            long duration = remoteMediaClient.getStreamDuration();
            if(duration == MediaInfo.UNKNOWN_DURATION) duration = remoteMediaClient.getApproximateStreamPosition();

            String timeText = durationFormatter.formatTime(duration);
            textView.setText(timeText);
        } else {
            String resetText = textView.getContext().getString(R.string.cast_invalid_stream_duration_text);
            textView.setText(resetText);
        }
    }
}
