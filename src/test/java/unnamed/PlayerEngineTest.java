package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer.MediaFormat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The engine job: PlayerCore builds renderers, its tracker prepares and drives them and reports back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerEngineTest {

    static final class FakeRenderer extends BaseMediaTrackRenderer {
        volatile boolean failPrepare;
        volatile int enabledTrack = -1;
        volatile long lastRenderUs = -1;
        volatile long seekUs = -1;
        volatile Object lastMessage;

        @Override public long getBufferedPosition() { return 4_000_000; }
        @Override public long getDurationUs() { return 10_000_000; }
        @Override public MediaFormat getFormat(int track) { return null; }
        @Override public int getTrackState() { return 2; }
        @Override public boolean isEnded() { return false; }
        @Override public boolean isReady() { return true; }
        @Override public void maybeThrowError() { }
        @Override public boolean prepare(long positionUs) throws ConfigException2 {
            if (failPrepare) {
                throw new ConfigException2("bad source");
            }
            return true;
        }
        @Override public void render(long positionUs, long elapsedRealtimeUs) { lastRenderUs = positionUs; }
        @Override public void seekToUs(long positionUs) { seekUs = positionUs; }
        @Override public void enable(int track, long positionUs, boolean joining) { enabledTrack = track; }
        @Override public void handleMessage(int messageType, Object message) { lastMessage = message; }
    }

    static PlayerCore core(FakeRenderer video) {
        return new PlayerCore(new RendererBuilder() {
            @Override public void buildRenderers(PlayerCore player) {
                player.onRenderers(new BaseMediaTrackRenderer[]{video}, null);
            }

            @Override public void cancel() { }
        }, null);
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void preparesPlaysSeeksAndReportsReady() {
        FakeRenderer video = new FakeRenderer();
        PlayerCore core = core(video);
        List<Integer> states = new ArrayList<>();
        core.listeners.add(new PlayerListener() {
            @Override public void onPlaybackState(int state) { states.add(state); }
            @Override public void onVideoSizeChanged(int width, float pixelRatio, int height) { }
            @Override public void onError(Exception e) { }
        });
        core.prepareSource();
        core.setPlayWhenReady(true);
        waitFor(() -> core.internals.playbackState == 4 && core.internals.pendingAcks == 0);
        core.reportPlayerState();
        assertEquals(Integer.valueOf(4), states.get(states.size() - 1));
        assertEquals(0, video.enabledTrack);
        // Two tracks of the video renderer; the empty ones stand in for audio, text and metadata.
        assertEquals(2, core.getTrackFormats(0).size());
        assertEquals(0, core.getTrackFormats(1).size());
        waitFor(() -> core.internals.tracker.bufferedPositionUs == 4_000_000);
        assertEquals(10_000_000, core.internals.tracker.durationUs);

        // The blocking form returns only once the renderer has the message.
        PlaybackTracker tracker = core.internals.tracker;
        tracker.blockingSendMessage(video, 1, "surface");
        assertEquals("surface", video.lastMessage);

        tracker.seekCount.incrementAndGet();
        long target = 5_000_000_000L;
        tracker.handler.obtainMessage(6, (int) (target >>> 32), (int) target).sendToTarget();
        waitFor(() -> tracker.seekCount.get() == 0);
        assertEquals(target * 1000, video.seekUs);

        core.setTrackSelection(0, 1);
        waitFor(() -> video.enabledTrack == 1);
        core.release();
        assertTrue(core.internals.finished);
    }

    @Test
    public void failedPrepareReportsTheErrorAndGoesIdle() {
        FakeRenderer video = new FakeRenderer();
        video.failPrepare = true;
        PlayerCore core = core(video);
        List<ConfigException2> errors = new ArrayList<>();
        core.internals.listeners.add(new PlayerState2.StateListener() {
            @Override public void onStateChanged() { }
            @Override public void onError(ConfigException2 error) { errors.add(error); }
        });
        core.prepareSource();
        waitFor(() -> !errors.isEmpty() && core.internals.playbackState == 1);
        assertEquals("bad source", errors.get(0).getMessage());
        core.release();
    }
}
