/*
 * Per-thread registry of frame-driven animations that posts a choreographer frame callback when
 * the first one is added. On API 33 and above it also records the animator duration scale and
 * registers one listener for scale changes, kept in a lazily created holder.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

import java.util.ArrayList;

/**
 * Frames handler.
 */
public final class FrameScheduler {
    /**
     * Per-thread scheduler.
     */
    public static final ThreadLocal<FrameScheduler> instance = new ThreadLocal<>();

    /**
     * Source of the choreographer used to post frame callbacks.
     */
    public final d host;

    /**
     * Times keyed by callback.
     */
    public final i04<b, Long> timeline = new i04<>();

    /**
     * Registered callbacks.
     */
    public final ArrayList<b> pending = new ArrayList<>();

    public boolean running = false;

    /**
     * Scale of duration.
     */
    public float durationScale = 1.0f;

    public final LifecycleHolder lifecycleHolder = new LifecycleHolder();

    /**
     * Cycle callback.
     */
    public final hb frameCallback = new hb(0, this);

    /**
     * Created on the first registration at API 33 or later and null before that.
     */
    public DurationHolder durationHolder;

    /**
     * Holds the registered duration scale listener.
     */
    public static final class DurationHolder {
        public jb listener;

        /**
         * Clears the listener even when unregistering fails, so the next first registration
         * registers a fresh one.
         */
        public final boolean unregister() {
            boolean unregistered = ValueAnimator.unregisterDurationScaleChangeListener(listener);
            listener = null;
            return unregistered;
        }
    }

    public FrameScheduler(d host) {
        this.host = host;
    }

    /**
     * Registers frame ticker.
     */
    public final void register(q34 animation) {
        // Posting happens only when nothing is pending, so further registrations do not post
        // again.
        if (pending.size() == 0) {
            host.a.postFrameCallback(new kb(frameCallback));
            if (Build.VERSION.SDK_INT >= 33) {
                durationScale = ValueAnimator.getDurationScale();
                if (durationHolder == null) {
                    durationHolder = new DurationHolder();
                }
                if (durationHolder.listener == null) {
                    ValueAnimator.registerDurationScaleChangeListener(durationHolder.listener = new jb(durationHolder));
                }
            }
        }
        // A callback that is already pending is not added twice.
        if (!pending.contains(animation)) {
            pending.add(animation);
        }
    }

    public static final class LifecycleHolder {
    }
}
