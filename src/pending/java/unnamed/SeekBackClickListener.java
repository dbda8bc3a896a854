package unnamed;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class SeekBackClickListener implements View.OnClickListener {
    public final PlayerPresenter controller;

    public SeekBackClickListener(PlayerPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        RemoteMediaClient playback = this.controller.getRemoteMediaClient();
        if (playback == null || !playback.hasMediaSession()) {
            return;
        }
        if (playback.isLiveStream()) {
            long position = playback.getApproximateStreamPosition();
            CastPlaybackTimeline castPlaybackTimeline = this.controller.timeline;
            long seekStart = castPlaybackTimeline.getSeekStart();
            playback.seek(Math.max(position - 30000, castPlaybackTimeline.getStreamStart() + seekStart));
            return;
        }
        playback.seek(playback.getApproximateStreamPosition() - 30000);
    }
}
