package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class DurationTextController extends MediaUiController implements ProgressUpdateListener {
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
    public final void onStatusUpdated() {
        this.refreshDuration();
    }

    @Override
    public final void onSessionConnected(CastController controller) {
        super.onSessionConnected(controller);
        lk3 client = this.mediaClient;
        if (client != null) {

            client.b(this, 1000L);
        }

        this.refreshDuration();
    }

    @Override
    public final void onSessionEnded() {
        lk3 client = this.mediaClient;
        if (client != null) {
            client.q(this);
        }

        this.mediaClient = null;
        this.refreshDuration();
    }

    public final void refreshDuration() {
        lk3 client = this.mediaClient;
        TextView textView;
        if(client != null && client.j()) {
            if (client.l() && this.playerState.getSeekableRange() == null) {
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
