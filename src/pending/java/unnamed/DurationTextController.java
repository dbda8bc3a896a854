package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import studio.daldefen.ottnavigator.R;

public final class DurationTextController extends RemoteMediaListenerBase implements ProgressUpdateListener {
    public final TextView durationView;
    public final CastPlaybackTimeline playerState;

    public DurationTextController(TextView durationView, CastPlaybackTimeline playerState) {
        this.durationView = durationView;
        this.playerState = playerState;
        this.refreshDuration();
    }

    @Override
    public final void onProgressUpdated(long progress) {
        this.refreshDuration();
    }

    @Override
    public final void onMediaStatusUpdated() {
        this.refreshDuration();
    }

    @Override
    public final void onSessionConnected(CastSession controller) {
        super.onSessionConnected(controller);
        RemoteMediaClient client = this.remoteMediaClient;
        if (client != null) {

            client.addProgressListener(this, 1000L);
        }

        this.refreshDuration();
    }

    @Override
    public final void onSessionEnded() {
        RemoteMediaClient client = this.remoteMediaClient;
        if (client != null) {
            client.removeProgressListener(this);
        }

        this.remoteMediaClient = null;
        this.refreshDuration();
    }

    public final void refreshDuration() {
        RemoteMediaClient client = this.remoteMediaClient;
        TextView textView;
        if(client != null && client.hasMediaSession()) {
            if (client.isLiveStream() && this.playerState.getSeekableRange() == null) {
                this.durationView.setVisibility(View.GONE);
            } else {
                textView = this.durationView;
                textView.setVisibility(View.VISIBLE);
                long duration = this.playerState.getDuration();
                long position = duration + this.playerState.getStartTime();
                String text = this.playerState.formatTime(position);
                textView.setText(text);
            }
        } else {
            textView = this.durationView;
            Context context = textView.getContext();
            textView.setText(context.getString(R.string.cast_invalid_stream_duration_text));
        }
    }
}
