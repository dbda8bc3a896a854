package unnamed;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * One playback engine of the player screen (ExoPlayerAdapter, ExoPlayerView, VlcPlayer,
 * SafeVideoPlayer). It holds what the screen needs from every engine: the session it plays, the
 * surface and its container, the video size for the layout, and the paused, loading, active and
 * background states. Positions are in ms inside the stream; the session's offset turns them into
 * programme positions.
 */
public abstract class AbstractPlayer {
    public final PlayerState playerState;
    public final FrameLayout container;
    public final SurfaceView surfaceView;
    /** Size of the decoded video and its pixel aspect ratio. */
    public int videoWidth;
    public int videoHeight;
    public double pixelRatio = 1.0d;
    /** Size of the surface buffer. */
    public int surfaceWidth;
    public int surfaceHeight;
    /** Size of the area the video is placed in (setSurfaceSize). */
    public float windowWidth;
    public float windowHeight;
    /** Resize mode 1..6 (see VideoResizeUtils.getResizeModeLabel). */
    public int resizeMode = 1;
    public double zoom = 1.0d;
    public int bottomInset;
    /** Kind of the stream being played ("hls", "ts", ...), "unknown" before it is known. */
    public String sourceType;
    public int volume;
    public volatile boolean paused;
    public volatile boolean loading;
    public volatile boolean active;
    public volatile boolean inBackground;
    public volatile boolean visible = true;
    public volatile boolean ready;
    /** The stream can be paused (VLC reports it per stream); the panel shows pause only then. */
    public volatile boolean pausable = true;
    /** Set when a load is given up; PlayerActivity clears it and counts loadId for each load. */
    public volatile boolean aborted;
    public volatile int loadId;

    public AbstractPlayer(PlayerState playerState, FrameLayout container, SurfaceView surfaceView) {
        this.playerState = playerState;
        this.container = container;
        this.surfaceView = surfaceView;
    }

    /** Opens url for a new stream. */
    public abstract void openUrl(String url) throws UnsupportedEncodingException;

    /** Opens url again on the engine already set up; engines without a lighter way open it anew. */
    public void openStream(String url) throws UnsupportedEncodingException {
        openUrl(url);
    }

    /** Whether this engine can go on with the given session instead of a new one being made. */
    public abstract boolean reuseFor(PlayerState playerState);

    public abstract void seekTo(long position);

    public abstract void selectTrack(int type, int index);

    public abstract List<TrackInfoItem> getTracks(int type);

    public abstract PlayStatus getState();

    public abstract long getPosition();

    /**
     * Plays the session's stream again (after its decoder choice changed): an archive stream from
     * where it is; with fresh in a new player, else in this one when it agrees.
     */
    public void update(boolean fresh) {
        PlayerState state = this.playerState;
        if (state.channel == null) {
            return;
        }
        long position = state.archive != null ? state.offset + getPosition() : 0L;
        state.activity.startStream(state.mode, state.archive, state.channel, state.bread, fresh ? 8 : 0, position, !fresh);
    }

    public abstract int getBufferedPercent();

    public abstract double getFrameRate();

    public abstract StreamFormatInfo getStreamInfo();

    public abstract boolean hasPlayer();

    public abstract void toggleMute();

    /** Sets the volume from the volume setting. */
    public abstract void resetVolume();

    public abstract void release();

    /** Makes the engine's player if it has none yet. */
    public void setup() {
    }

    public void onStart() {
    }

    public void stop() {
    }

    /** Stops at once, as stop. */
    public void halt() {
        stop();
    }

    public void reset() {
    }

    public void setSpeed(double speed) {
    }

    public double getSpeed() {
        return 1.0d;
    }

    /** The position as the engine reports it, before any time-shift origin is taken off. */
    public long getRawPosition() {
        return getPosition();
    }

    public boolean isTimeShiftAvailable() {
        return false;
    }

    public void setTimeShift(long timeShift) {
    }

    public long getTimeShift() {
        return 0L;
    }

    public LiveWindow getLiveWindow() {
        return null;
    }

    public String getAudioLanguage() {
        return null;
    }

    /** A header of the stream that a cast receiver gets before the default ones; engines have none of their own. */
    public String extraHeader() {
        return null;
    }

    /**
     * True when the engine takes the start position with the source, so the screen hands it to
     * prepare; otherwise PlaybackStart seeks once the stream is loaded.
     */
    public boolean hasPendingSeek() {
        return false;
    }

    public boolean canSeek() {
        return true;
    }

    public boolean canSelectTrack() {
        return true;
    }

    /** Lets the user's track choice override the automatic one. */
    public void enableTrackOverride() {
    }

    public void onDetach() {
    }

    public void onConfigChanged() {
    }

    /** Hands the window size to an engine that renders into the surface itself. */
    public void updateWindowSize() {
    }

    public void loadSubtitle(String path) {
    }

    public void setAudioDelay(long delay) {
    }

    public long getAudioDelay() {
        return 0L;
    }

    /** Network buffer in ms, for engines that have one. */
    public int getBufferSize() {
        return 0;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isPlaying() {
        return !isPaused();
    }

    public void pause() {
        setPaused(true);
    }

    public void resume() {
        setPaused(false);
    }

    /** Resumes a switched player with the state it left off at (PlaybackCallback); the work is lost in this copy. */
    public void resume(Object state) {
        throw new IllegalStateException("AbstractPlayer.resume(state) is lost in this copy");
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /** Size of the area the video is placed in. */
    public final void setSurfaceSize(int width, int height) {
        this.windowWidth = width;
        this.windowHeight = height;
    }

    /** Places the surface in its container for the video size, the resize mode and the zoom. */
    public final void applyLayout() {
        VideoResizeUtils.applyPlacement(this.surfaceWidth, this.surfaceHeight, this.videoWidth, this.videoHeight,
                this.pixelRatio, this.windowWidth, this.windowHeight, this.resizeMode, this.zoom, this.zoom,
                this.bottomInset, this.surfaceView, this.container, false);
    }

    public final void setZoom(double zoom) {
        this.zoom = zoom;
        applyLayout();
    }

    /**
     * Builds the engine of the player screen. The engine is the "player_type" setting: 3 is VLC,
     * any other value ExoPlayer. The screen asks for one only when the current engine cannot go on
     * (reuseFor refused, or a fresh one is wanted), so a new one is always built and the current
     * one released.
     */
    public static final class Factory {
        public static AbstractPlayer create(PlayerState playerState, AbstractPlayer current, boolean fresh) {
            return create(Settings2.playerType.getInt(), playerState, current);
        }

        public static AbstractPlayer create(int kind, PlayerState playerState, AbstractPlayer current) {
            if (current != null) {
                current.release();
            }
            return kind == 3 ? new VlcPlayer(playerState) : new ExoPlayerAdapter(playerState);
        }

        /**
         * Replaces the screen's engine with the one for the codec kind just stored for the channel
         * (3 is VLC) and hands the new engine to onSwitched, which starts it again.
         */
        public static void switchTo(int kind, PlayerState playerState, kotlin.jvm.functions.Function1 onSwitched) {
            AbstractPlayer player = create(kind, playerState, playerState.activity.player);
            playerState.activity.player = player;
            onSwitched.invoke(player);
        }
    }

    /** Updates the playback controls after the picture-in-picture player pauses or resumes (PipController.togglePause); the work is lost in this copy. */
    public void updateControls() {
        throw new IllegalStateException("AbstractPlayer.updateControls is lost in this copy");
    }

    /** The step ScheduledStep posts to play path at a position; its work is lost in this copy. */
    public static final class PlaybackTask implements Runnable {
        public final int id;
        public final AbstractPlayer player;
        public final long position;
        public final String path;

        public PlaybackTask(int id, AbstractPlayer player, long position, String path) {
            this.id = id;
            this.player = player;
            this.position = position;
            this.path = path;
        }

        @Override
        public void run() {
            throw new IllegalStateException("scheduled playback step is lost in this copy");
        }
    }
}
