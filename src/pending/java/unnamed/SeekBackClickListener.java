package unnamed;

import android.view.View;

public final class SeekBackClickListener implements View.OnClickListener {
    public final PlayerPresenter controller;

    public SeekBackClickListener(PlayerPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        RemotePlayback playback = this.controller.currentPlayback();
        if (playback == null || !playback.hasMediaSession()) {
            return;
        }
        if (playback.isLiveStream()) {
            long position = playback.position();
            CastPlaybackTimeline castPlaybackTimeline = this.controller.timeline;
            long seekStart = castPlaybackTimeline.getSeekStart();
            playback.seekTo(Math.max(position - 30000, castPlaybackTimeline.getStreamStart() + seekStart));
            return;
        }
        playback.seekTo(playback.position() - 30000);
    }
}
