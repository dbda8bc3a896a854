package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

/**
 * The small players (studio tiles, the picture-in-picture box) on the system video view: the
 * channel's live stream with the request headers its provider wants. An error marks the player
 * failed and, when asked, has RetryingPlayer try again.
 */
public final class PlaybackController3 extends RetryingPlayer {
    public MediaPlayer mediaPlayer;
    public boolean failed;
    public float volume = 1.0f;

    public PlaybackController3(Context context) {
        super(context);
    }

    @Override
    public final void start() {
        VideoView view = videoView;
        if (view != null) {
            view.start();
        }
    }

    @Override
    public final void open(String title, Channel2 channel, EpgProgram program) {
        VideoView view = videoView;
        if (view == null) {
            return;
        }
        failed = false;
        MediaUrl media = new LiveSource(channel).seek(0L);
        view.setOnPreparedListener(player -> {
            mediaPlayer = player;
            player.setVolume(volume, volume);
        });
        view.setOnErrorListener(new PlayerErrorListener(this));
        view.setVideoURI(Uri.parse(media.url), media.headers);
        view.start();
    }

    @Override
    public final void pause() {
        VideoView view = videoView;
        if (view != null) {
            view.pause();
        }
    }

    @Override
    public final void resume() {
        start();
    }

    @Override
    public final void reset() {
        stop();
    }

    @Override
    public final void stop() {
        mediaPlayer = null;
        VideoView view = videoView;
        if (view != null) {
            view.stopPlayback();
        }
    }

    @Override
    public final void close() {
        stop();
    }

    @Override
    public final void release() {
        stop();
    }

    /** Width, height and frame rate (not known here, 0); null before the stream is prepared. */
    @Override
    public final MenuEntry<Integer, Integer, Double> getTrackInfo() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return null;
        }
        return new MenuEntry<>(player.getVideoWidth(), player.getVideoHeight(), 0.0d);
    }

    @Override
    public final Integer getPosition() {
        VideoView view = videoView;
        return view != null ? Integer.valueOf(view.getCurrentPosition()) : null;
    }

    /** Null while unknown (live streams have none). */
    @Override
    public final Long getDuration() {
        VideoView view = videoView;
        int duration = view != null ? view.getDuration() : -1;
        return duration > 0 ? Long.valueOf(duration) : null;
    }

    @Override
    public final void setVolume(float volume) {
        this.volume = volume;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /** The stream failed; with retry set, RetryingPlayer schedules another try. */
    public final void markError(boolean retry) {
        failed = true;
        if (retry) {
            scheduleRetry(true);
        }
    }
}
