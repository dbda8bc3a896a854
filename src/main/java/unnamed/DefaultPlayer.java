/*
 * Plays a channel's live stream in a small player. open tears down any earlier ExoPlayerWrapper,
 * builds a new one through TrackFactory, attaches the current surface and volume, and starts it.
 * The other controls act on whichever player the field holds and do nothing while it is null. A
 * player error calls RetryingPlayer's scheduleRetry, so recovery goes back through the base class.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

/**
 * The small players (studio tiles, the picture-in-picture box) on ExoPlayer: the channel's live
 * stream, built as the live player builds it, drawn on the tile's surface. An error has
 * RetryingPlayer try again. tunneling is handed to the player's track selector.
 */
public class DefaultPlayer extends RetryingPlayer {
    /**
     * Passed to TrackFactory on every open, so changing it needs a new DefaultPlayer.
     */
    public final boolean tunneling;
    public ExoPlayerWrapper player;
    /**
     * Kept apart from the player so a volume set before open, or between opens, reaches the next
     * player created.
     */
    public float volume = 1.0f;

    public DefaultPlayer(Context context, boolean tunneling) {
        super(context);
        this.tunneling = tunneling;
    }

    @Override
    public final void start() {
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void open(String title, Channel2 channel, EpgProgram program) {
        // Releasing first keeps at most one player per instance; without it each retry would leave
        // the earlier player running.
        release();
        MediaUrl media = new LiveSource(channel).seek(0L);
        ExoPlayerWrapper created = TrackFactory.createPlayer(context, channel, tunneling, false, null, 0).player;
        created.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                scheduleRetry(true);
            }
        });
        // The surface is read once here; a surface set later is not attached by this method.
        SurfaceView view = surfaceView;
        if (view != null) {
            created.setVideoSurfaceView(view);
        }
        created.setVolume(volume);
        created.setMediaSource(MediaSourceBuilder.createMediaSource(context, media.url, "?", channel, null, null, null, null, 112));
        created.prepare();
        created.setPlayWhenReady(true);
        // Stored only after prepare, so if any step above throws, the field stays null from the
        // release call and the other controls do nothing.
        this.player = created;
    }

    @Override
    public final void pause() {
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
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
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public final void release() {
        ExoPlayerWrapper player = this.player;
        // The field is cleared before release, so later getters report null instead of querying a
        // released player.
        this.player = null;
        if (player != null) {
            player.release();
        }
    }

    /** Width, height and frame rate of the video; null before a video format is known. */
    @Override
    public final MenuEntry<Integer, Integer, Double> getTrackInfo() {
        ExoPlayerWrapper player = this.player;
        Format format = player != null ? player.getVideoFormat() : null;
        if (format == null) {
            return null;
        }
        // A frame rate of zero or below, as for an unknown rate, becomes 0.0.
        return new MenuEntry<>(format.width, format.height, format.frameRate > 0 ? (double) format.frameRate : 0.0d);
    }

    @Override
    public final Integer getPosition() {
        ExoPlayerWrapper player = this.player;
        return player != null ? Integer.valueOf((int) player.getCurrentPosition()) : null;
    }

    /** Null while unknown (live streams have none). */
    @Override
    public final Long getDuration() {
        ExoPlayerWrapper player = this.player;
        long duration = player != null ? player.getDuration() : -1L;
        // ExoPlayer reports an unknown duration as a negative value; that and the -1 used when
        // there is no player both become null.
        return duration > 0 ? Long.valueOf(duration) : null;
    }

    @Override
    public final void setVolume(float volume) {
        this.volume = volume;
        ExoPlayerWrapper player = this.player;
        if (player != null) {
            player.setVolume(volume);
        }
    }
}
