package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Queued retry, open and check tasks carry the generation they were made for, and do nothing once
 * setSource has moved it on.
 */
public abstract class RetryingPlayer {
    public final Context context;
    public Function0<? extends MenuEntry<String, Channel2, ? extends EpgProgram>> source;
    public ShowDescriptionView.DescriptionCallback listener;
    public VideoView videoView;
    public SurfaceView surfaceView;
    public boolean initialized, keepRetrying;
    public volatile int generation;
    public int retryCount;
    public volatile boolean scheduled;
    public long lastRetryTime;

    public RetryingPlayer(Context context) {
        this.context = (context);
        this.initialized = true;
    }
    
    public abstract void start();
    public abstract void open(String title, Channel2 channel, EpgProgram program) throws UnsupportedEncodingException;
    public abstract void pause();
    public abstract void resume();
    public abstract void reset();
    public abstract void stop();
    public abstract void close();
    public abstract void release();
    public abstract MenuEntry<Integer, Integer, Double> getTrackInfo();
    public abstract Integer getPosition();
    public abstract Long getDuration();
    public abstract void setVolume(float volume);

    public boolean isProxied() {
        return this instanceof ProxyPlayer;
    }

    /** Tries to schedule a retry unless already queued one. Returns false upon giving up. */
    public final boolean scheduleRetry(boolean immediately) {
        long delay;
        int generation = this.generation;
        if (immediately) {
            if (scheduled) return true; //A retry is already queued
            // If the last retry is older than a minute, the backoff count starts over.
            if (lastRetryTime + TimeMath.of(60, 1000.0) < System.currentTimeMillis() + Clock.offset) retryCount = 0;
            if (retryCount >= 5 && !keepRetrying) return false; //Give up retrying
            lastRetryTime = System.currentTimeMillis() + Clock.offset;
            if (retryCount < 5) {
                // The delays run 500, 1000, 2000, 4000 and 8000 ms for counts 0 to 4. After that,
                // 30 s, but only when keepRetrying is set.
                delay = 500L << retryCount++;
            } else delay = 30000;
        } else delay = 10;
        scheduled = true;
        Clock.schedule(delay, new PlayerRetryTask(generation, 3, this));
        return true;
    }
    
    public final void setSource(Function0<? extends MenuEntry<String, Channel2, ? extends EpgProgram>> source) {
        this.source = source;
        retryCount = 0;
        // Bump the generation before clearing the flag, so tasks queued for the old source drop
        // out and cannot block the new one.
        this.generation++;
        int generation = this.generation;
        scheduled = false;
        scheduleRetry(false);
        scheduleCheck(generation, null, System.currentTimeMillis() + Clock.offset);
    }
    
    /** Checks the playback progress again in 2 seconds while the video view is still attached. */
    public final void scheduleCheck(int generation, Long duration, long lastChanged) {
        // The weak reference lets a pending check not hold the view. With no view, checks run
        // whether attached or not.
        WeakReference<? extends View> viewRef = surfaceView != null || videoView != null ? new WeakReference<View>(surfaceView != null ? surfaceView : videoView) : null;
        CheckTask task = new CheckTask(viewRef, generation, this, duration, lastChanged);
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, 2000L);
    }

    /**
     * Readies the player before its views are attached (PipController): marks it initialized, the
     * flag the studio tile clears on its player after construction instead. Inferred from the
     * name and that flag; nothing else is known of it.
     */
    public void initialize() {
        this.initialized = true;
    }

    /** Applies a changed pause state of the picture-in-picture player (PipController.togglePause); the work is lost in this copy. */
    public void prepare() {
        throw new IllegalStateException("RetryingPlayer.prepare is lost in this copy");
    }
}
