package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer2.text.Cue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine a player view drives: it asks its RendererBuilder for the renderers of the current
 * source, hands them to the internal player and passes surface, volume and track choices on to
 * them. state is 1 while idle, 2 while the renderers are being built and 3 once they are built.
 * Renderer 0 is video, 1 audio, 2 text, 3 metadata.
 */
public final class PlayerCore implements BandwidthListener, MetadataReceiver<Object> {
    public final RendererBuilder rendererBuilder;
    /** Asked to start playback again (ExoPlayerView posts a restart). */
    public final Function0 restartAction;
    public final PlayerState2 internals = new PlayerState2(4);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    public int state = 1;
    public int lastReportedState = 1;
    public boolean lastReportedPlayWhenReady;
    public BaseMediaTrackRenderer videoRenderer;
    public BandwidthMeter bandwidthMeter;
    public Surface surface;
    public float volume = 1.0f;
    public MediaTrackFormat videoFormat;
    public MediaTrackFormat audioFormat;
    public CuesListener cuesListener;
    /** Told the timed metadata (ID3 frames of HLS streams) the metadata renderer decodes. */
    public MetadataReceiver<Object> metadataReceiver;

    public PlayerCore(RendererBuilder rendererBuilder, Function0 restartAction) {
        this.rendererBuilder = rendererBuilder;
        this.restartAction = restartAction;
        // Text stays off until a track is chosen.
        setTrackSelection(2, -1);
    }

    /** Drops the renderers of the last source and asks the builder for new ones. */
    public final void prepareSource() {
        if (state == 3) {
            internals.tracker.handler.sendEmptyMessage(4);
        }
        rendererBuilder.cancel();
        videoFormat = null;
        videoRenderer = null;
        state = 2;
        reportPlayerState();
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the builder once the renderers of the source exist; missing ones are left empty. */
    public final void onRenderers(BaseMediaTrackRenderer[] renderers, BandwidthMeter bandwidthMeter) {
        BaseMediaTrackRenderer[] all = Arrays.copyOf(renderers, 4);
        for (int i = 0; i < all.length; i++) {
            if (all[i] == null) {
                all[i] = new EmptySampleSource();
            }
        }
        this.videoRenderer = all[0];
        this.bandwidthMeter = bandwidthMeter;
        updateSurface(false);
        internals.tracker.sendMessage(all[1], 1, Float.valueOf(volume));
        internals.tracker.handler.obtainMessage(1, all).sendToTarget();
        state = 3;
    }

    /** Called by the builder when the source can't be built: listeners hear the error, the core goes idle. */
    public final void onRenderersError(Exception e) {
        for (PlayerListener listener : listeners) {
            listener.onError(e);
        }
        state = 1;
        reportPlayerState();
    }

    @Override // unnamed.BandwidthListener
    public final void onSample(int elapsedMs, long bytes, long bitrateEstimate) {
    }

    /** Hands the current surface to the video renderer; blocking waits until it has it (needed before a surface goes). */
    public final void updateSurface(boolean blocking) {
        BaseMediaTrackRenderer renderer = videoRenderer;
        if (renderer == null) {
            return;
        }
        if (blocking) {
            internals.tracker.blockingSendMessage(renderer, 1, surface);
        } else {
            internals.tracker.sendMessage(renderer, 1, surface);
        }
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        BaseMediaTrackRenderer[] renderers = internals.tracker.renderers;
        if (renderers != null && renderers.length > 1) {
            internals.tracker.sendMessage(renderers[1], 1, Float.valueOf(volume));
        }
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        if (internals.playWhenReady != playWhenReady) {
            internals.playWhenReady = playWhenReady;
            internals.pendingAcks++;
            internals.tracker.handler.obtainMessage(3, playWhenReady ? 1 : 0, 0).sendToTarget();
        }
        reportPlayerState();
    }

    /** Chooses track index of renderer rendererIndex; -1 turns the renderer off. */
    public final void setTrackSelection(int rendererIndex, int index) {
        if (internals.selectedTracks[rendererIndex] != index) {
            internals.selectedTracks[rendererIndex] = index;
            internals.tracker.handler.obtainMessage(8, rendererIndex, index).sendToTarget();
        }
        if (rendererIndex == 2 && index < 0 && cuesListener != null) {
            cuesListener.onCues(Collections.emptyList());
        }
    }

    public final List<MediaFormat> getTrackFormats(int rendererIndex) {
        MediaFormat[] formats = internals.trackFormats[rendererIndex];
        return formats == null ? Collections.<MediaFormat>emptyList() : Arrays.asList(formats);
    }

    public final void release() {
        rendererBuilder.cancel();
        state = 1;
        surface = null;
        internals.release();
    }

    /** Tells the listeners when the reported state (building counts as 2, see ExoPlayerView.getState) or playWhenReady changed. */
    public final void reportPlayerState() {
        boolean playWhenReady = internals.playWhenReady;
        int playbackState = state == 2 ? 2 : (state == 3 && internals.playbackState == 1 ? 2 : internals.playbackState);
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedState != playbackState) {
            for (PlayerListener listener : listeners) {
                listener.onPlaybackState(playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedState = playbackState;
        }
    }

    /** Receives the cues of the text renderer. */
    public interface CuesListener {
        void onCues(List<? extends Cue> cues);
    }

    @Override // unnamed.MetadataReceiver
    public final void onMetadata(Object metadata) {
        if (metadataReceiver != null) {
            metadataReceiver.onMetadata(metadata);
        }
    }
}
