/*
 * Plays a channel's live stream in a small view on LibVLC. open first drops any running player and
 * builds the stream URL with its headers. It then either plays at once on the shared library or
 * asks VlcRuntime for a library and plays once it arrives on the main thread. play wires a new
 * MediaPlayer to the current surfaceView, passes the User-Agent and Referer headers to VLC as
 * options and starts playback. The other overrides only forward to the held player and do nothing
 * while it is null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import java.util.Map;

import kotlin.ranges.RangesKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * The small players (studio tiles, the picture-in-picture box) on VLC, decoder choice 3: the
 * channel's live stream with its provider's User-Agent, on the app's shared LibVLC. An error has
 * RetryingPlayer try again; a library that arrives after the source changed is not used.
 */
public final class CodecPlayer extends RetryingPlayer {
    /**
     * The live player, or null before play and after release; every control method checks it
     * first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Kept on a 0 to 1 scale and handed to VLC as a percentage, so 0.8 becomes 80. It is stored
     * even with no player, so the next play starts at this level.
     */
    public float volume = 1.0f;

    public CodecPlayer(Context context) {
        super(context);
    }

    @Override
    public final void start() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.play();
        }
    }

    @Override
    public final void open(String title, Channel2 channel, EpgProgram program) {
        // Tears down the previous player first, so two players never share the surface or keep
        // playing side by side.
        release();
        MediaUrl media = new LiveSource(channel).seek(0L);
        // Captured before the asynchronous request. The callback plays only if generation still
        // has this value, checked once when the library arrives and again on the main thread.
        int generation = this.generation;
        LibVLC shared = VlcRuntime.libVlc;
        // The shared library is used only while VlcRuntime.expectedKey still equals what
        // keySupplier answers now; otherwise a new one is requested.
        if (shared != null && ObjectUtils.equal(VlcRuntime.expectedKey, VlcRuntime.keySupplier.invoke())) {
            play(shared, media);
            return;
        }
        // The counter is clamped to 0..4 so it always indexes one of the first five bucketSizes
        // entries; a reading of 7, for example, picks bucketSizes[4].
        VlcRuntime.INSTANCE.dispatch(context, (int) Settings2.retryDelay.get(true),
                MediaUtil.bucketSizes[RangesKt.coerceIn(MediaUtil.readCounter(false), 0, 4)], library -> {
                    if (library != null && generation == this.generation) {
                        VlcRuntime.postToMain(() -> {
                            if (generation == this.generation) {
                                play((LibVLC) library, media);
                            }
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }

    public final void play(LibVLC library, MediaUrl media) {
        MediaPlayer player = new MediaPlayer(library);
        // A playback error hands control to RetryingPlayer's retry; every other event is ignored.
        player.setEventListener(event -> {
            if (event.type == MediaPlayer.Event.EncounteredError) {
                scheduleRetry(true);
            }
        });
        SurfaceView view = surfaceView;
        if (view != null) {
            IVLCVout vout = player.getVLCVout();
            vout.setVideoView(view);
            vout.setWindowSize(view.getWidth(), view.getHeight());
            vout.attachViews();
        }
        Media source = new Media(library, Uri.parse(media.url));
        // Only User-Agent and Referer are passed on, matched without regard to case; any other
        // header is left out.
        for (Map.Entry<String, String> header : media.headers.entrySet()) {
            if ("User-Agent".equalsIgnoreCase(header.getKey())) {
                source.addOption(":http-user-agent=" + header.getValue());
            } else if ("Referer".equalsIgnoreCase(header.getKey())) {
                source.addOption(":http-referrer=" + header.getValue());
            }
        }
        player.setMedia(source);
        source.release();
        player.setVolume(Math.round(volume * 100));
        player.play();
        this.mediaPlayer = player;
    }

    @Override
    public final void pause() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.pause();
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
        MediaPlayer player = this.mediaPlayer;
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
        MediaPlayer player = this.mediaPlayer;
        // Cleared before the teardown, so any later call sees no player.
        this.mediaPlayer = null;
        if (player != null) {
            // The listener is removed first, so no event from the stopping player reaches
            // scheduleRetry.
            player.setEventListener(null);
            player.stop();
            player.getVLCVout().detachViews();
            player.release();
        }
    }

    /** Width, height and frame rate (not known here, 0); null before a video track is known. */
    @Override
    public final MenuEntry<Integer, Integer, Double> getTrackInfo() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            org.videolan.libvlc.interfaces.IMedia.VideoTrack video = player.getCurrentVideoTrack();
            if (video != null) {
                return new MenuEntry<>(video.width, video.height, 0.0d);
            }
        }
        return null;
    }

    @Override
    public final Integer getPosition() {
        MediaPlayer player = this.mediaPlayer;
        return player != null ? Integer.valueOf((int) player.getTime()) : null;
    }

    /** Null while unknown (live streams have none). */
    @Override
    public final Long getDuration() {
        MediaPlayer player = this.mediaPlayer;
        // VLC gives a length in milliseconds and a value of zero or below while the length is
        // unknown; -1 covers the case of no player, so both cases end up as null.
        long duration = player != null ? player.getLength() : -1L;
        return duration > 0 ? Long.valueOf(duration) : null;
    }

    @Override
    public final void setVolume(float volume) {
        this.volume = volume;
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.setVolume(Math.round(volume * 100));
        }
    }
}
