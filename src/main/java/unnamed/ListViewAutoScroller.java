/*
 * Scrolls a ListView by itself while a finger rests near one of its edges. onTouch turns each down
 * or move position into per-axis velocities with computeScrollDelta. Once canScroll agrees, it
 * starts ScrollRunnable, which scrolls the list every animation frame by a distance built from the
 * vertical velocity and the time since the last frame. The shared AutoScrollState holds the
 * velocities and timing. On up or cancel, updateScrollState records when the touch ended and how
 * long the ramp-down lasts, and the runnable stops after that ramp-down or when the list cannot
 * move further. The listener never consumes touch events.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public abstract class ListViewAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * Set when scrolling starts. It is cleared by updateScrollState on a release before the first
     * frame, or by the runnable when it stops, and the runnable does nothing while it is false.
     */
    public boolean active;
    /**
     * Set on each ACTION_DOWN so that the first scrolling frame sends the target a single
     * synthetic ACTION_CANCEL.
     */
    public boolean cancelPending;
    /**
     * Cleared on ACTION_DOWN. Once set, a later start in the same gesture runs the runnable at
     * once instead of waiting delayTimeout.
     */
    public boolean delayPosted;
    public final int delayTimeout;
    public boolean enabled;
    public final int edgeType;
    /**
     * True between a start and the runnable's first run. A release in that window stops the scroll
     * before any movement.
     */
    public boolean justStarted;
    public ScrollRunnable scrollRunnable;
    public final View target;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public final float[] maxClamp;
    public final float[] velocityScale;
    public final float[] activationMargin;
    public final AutoScrollState state = new AutoScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    public ListViewAutoScroller(View target) {
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        minVelocity = new float[]{0, 0};
        // 1575 and 315 dips per second, as pixels per millisecond
        float maxPixelsPerMs = (int) (1575.0F * density + 0.5F) / 1000.0F;
        float minPixelsPerMs = (int) (density * 315.0F + 0.5F) / 1000.0F;

        // With density 2.0, the maximum is 3150 / 1000 = 3.15 px/ms and the minimum is 630 / 1000
        // = 0.63 px/ms, on both axes.
        maxVelocity[0] = maxPixelsPerMs;
        maxVelocity[1] = maxPixelsPerMs;
        minVelocity[0] = minPixelsPerMs;
        minVelocity[1] = minPixelsPerMs;

        // edgeType is final and set only here, so computeEdgeRatio always takes its case 0/1
        // branch.
        edgeType = 1;

        maxClamp = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        maxClamp[0] = Float.MAX_VALUE;
        maxClamp[1] = Float.MAX_VALUE;

        activationMargin = new float[]{0f, 0f};
        // The edge zone is 20% of the source's size on each axis, with no pixel cap because
        // maxClamp stays at Float.MAX_VALUE.
        activationMargin[0] = 0.2f;
        activationMargin[1] = 0.2f;

        velocityScale = new float[]{0f, 0f};
        // The unclamped speed is ratio × target size × 0.001, in px/ms.
        velocityScale[0] = 0.001f;
        velocityScale[1] = 0.001f;

        delayTimeout = TAP_TIMEOUT;
        state.rampDuration = 500;
        // maxDelay caps activeDuration in updateScrollState at 500 ms.
        state.maxDelay = 500;
    }

    // Only list views are scrolled: this instance is expected to be a ListScrollHelper.
    public final boolean canScroll() {
        AutoScrollState state = this.state;
        float velocityY = state.velocityY;
        // Sign of the vertical velocity: 1 or -1. A zero velocity gives NaN from 0/0, which casts
        // to 0, so no vertical velocity means false.
        int direction = (int) (velocityY / Math.abs(velocityY));
        Math.abs(state.velocityX);
        if (direction != 0) {
            // The cast to ListViewWrapper means any other subclass throws ClassCastException here.
            ListView listView = ((ListViewWrapper) this).listView;
            int count = listView.getCount();
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // Scrolling down is possible while items remain past the last visible one or the
                // last child sticks out below the list. Scrolling up is possible while the first
                // visible position is above 0 or the first child's top is cut off.
                if (direction > 0
                        ? firstVisiblePosition + childCount < count
                        || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()
                        : direction < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final float computeEdgeRatio(float position, float margin) {
        // A zero margin means there is no edge zone, so the ratio is 0.
        if (margin != 0f) {
            switch (edgeType) {
                case 0:
                case 1:
                    if (position < margin) {
                        if (position >= 0f) {
                            // Inside the zone the ratio falls linearly from 1 at the edge to 0 at
                            // the margin. With margin 200 and position 50 it is 1 - 50/200 = 0.75.
                            return (1f - (position / margin));
                        }
                        // A negative position lies outside the view. There the full ratio 1
                        // applies only while scrolling is already active.
                        if (active && edgeType == 1) {
                            return 1f;
                        }
                    }
                    break;
                case 2:
                    if (position < 0f) {
                        return (position / -margin);
                    }
                    break;
                default:
                    return 0f;
            }
        }
        return 0f;
    }

    public final float computeScrollDelta(float axis, float size, float targetSize, int i) {
        // The zone width is 0.2 × size, clamped to [0, maxClamp], for example 200 px for a 1000 px
        // source.
        float clampedMargin = clamp(activationMargin[i] * size, 0f, maxClamp[i]);
        // Near the far edge the first term makes the value positive, and near the near edge the
        // second term makes it negative. Both terms are 0 in the middle band, which returns 0.
        float value = computeEdgeRatio(size - axis, clampedMargin) - computeEdgeRatio(axis, clampedMargin);
        if (value < 0f) {
            // AccelerateInterpolator with its default factor squares the ratio, so 0.75 becomes
            // 0.5625. The sign is put back afterwards.
            value = -interpolator.getInterpolation(-value);
            value = clamp(value, -1.0f, 1.0f);
        } else if (value > 0f) {
            value = interpolator.getInterpolation(value);
            value = clamp(value, -1.0f, 1.0f);
        } else {
            return 0.0f;
        }
        if (value != 0.0f) {
            float minValue = minVelocity[i];
            float maxValue = maxVelocity[i];
            float scaledVelocity = targetSize * velocityScale[i];
            if (value > 0f) {
                // For a 1000 px target, scaledVelocity is 1.0, giving 0.5625 px/ms, which the 0.63
                // minimum at density 2.0 raises to 0.63. Any nonzero ratio therefore moves at
                // least minVelocity.
                return clamp(value * scaledVelocity, minValue, maxValue);
            }
            return -clamp(-value * scaledVelocity, minValue, maxValue);
        }
        return 0.0f;
    }

    public static float clamp(float value, float min, float max) {
        // max is tested first, so when min > max a large value returns max.
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    @Override
    public final boolean onTouch(View source, MotionEvent motionEvent) {
        // While disabled, the listener ignores every event and leaves it to the view.
        if (!enabled) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            case 0:
                // ACTION_DOWN arms the synthetic cancel and makes the first start of this gesture
                // wait delayTimeout.
                cancelPending = true;
                delayPosted = false;
                break;
            case 1:
            case 3:
                // ACTION_UP and ACTION_CANCEL start the ramp-down instead of computing new
                // velocities.
                updateScrollState();
                return false;
            case 2:
                break;
            default:
                // Other actions, such as pointer changes, are ignored.
                return false;
        }

        float axisLeft = motionEvent.getX();
        float edgeLeft = source.getWidth();
        float velocityLeft = this.target.getWidth();

        float axisTop = motionEvent.getY();
        float edgeTop = source.getHeight();
        float velocityTop = this.target.getHeight();

        // Index 0 selects the horizontal settings and 1 the vertical. The edge zone is measured on
        // the source view and the speed on the target.
        state.velocityX = computeScrollDelta(axisLeft, edgeLeft, velocityLeft, 0);
        state.velocityY = computeScrollDelta(axisTop, edgeTop, velocityTop, 1);

        // Only a stopped scroller starts. While it is active, moves just update the velocities
        // that the runnable reads each frame.
        if (!active && canScroll()) {
            if (scrollRunnable == null) {
                scrollRunnable = new ScrollRunnable();
            }
            active = true;
            justStarted = true;
            // The first start of a gesture waits one tap timeout, so a plain tap does not scroll.
            // A restart within the same gesture runs at once.
            if (delayPosted || delayTimeout <= 0) {
                scrollRunnable.run();
            } else {
                this.target.postOnAnimationDelayed(scrollRunnable, delayTimeout);
            }
            delayPosted = true;
        }

        return false;
    }


    final class ScrollRunnable implements Runnable {

        @Override
        public final void run() {

            AutoScrollState state = ListViewAutoScroller.this.state;
            final View target = ListViewAutoScroller.this.target;

            // A frame that was posted before the scroller stopped ends here without reposting.
            if (!active) {
                return;
            }

            if (justStarted) {
                justStarted = false;

                // On the first frame, timing restarts from now, and deactivateTime -1 marks that
                // no release has happened yet.
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                state.startTime = currentAnimationTimeMillis;
                state.deactivateTime = -1L;
                state.lastTickTime = currentAnimationTimeMillis;
                state.deactivateWeight = 0.5f;
            }
            // The scroll stops once activeDuration has passed since the release, or when the list
            // has nothing more to show in the scroll direction.
            if ((state.deactivateTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.deactivateTime + state.activeDuration) || !canScroll()) {

                active = false;

            } else {

                if (cancelPending) {
                    // Sends the target one ACTION_CANCEL per gesture so it stops treating the
                    // ongoing touch as its own.
                    cancelPending = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                    target.onTouchEvent(motionEvent);
                    motionEvent.recycle();
                }

                if (state.lastTickTime != 0L) {

                    final long currentAnimationTimeMillis =
                            AnimationUtils.currentAnimationTimeMillis();
                    final float progress = state.computeProgress(currentAnimationTimeMillis);
                    long interval = currentAnimationTimeMillis - state.lastTickTime;
                    // 4p(1 − p) is 0 at p = 0 and p = 1 and peaks at 1 for p = 0.5. With p = 0.5,
                    // a 16 ms frame and velocityY 0.63 px/ms, the list scrolls (int) 10.08 = 10
                    // px. Only the vertical velocity moves the list.
                    int dragDistance = (int) ((-4.0f * progress * progress + 4.0f * progress) * interval * state.velocityY);
                    state.lastTickTime = currentAnimationTimeMillis;
                    ((ListViewWrapper) ListViewAutoScroller.this).listView.scrollListBy(dragDistance);
                    // The runnable reposts itself each frame until one of the checks above stops
                    // it.
                    target.postOnAnimation(this);

                } else {
                    Errors.fail("Cannot compute scroll delta before calling start()");
                }

            }
        }

    }

    public final void updateScrollState() {

        // The touch was released before the first frame ran, so scrolling stops without any
        // movement.
        if (justStarted) {
            active = false;
            return;
        }

        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();

        // activeDuration is the time the touch was held, limited to 0..maxDelay. 800 ms becomes
        // 500, 200 stays 200, and a negative value becomes 0.
        int elapsed = (int) (currentAnimationTimeMillis - state.startTime);
        int duration = 0;
        if (elapsed > state.maxDelay) {
            duration = state.maxDelay;
        } else if (elapsed >= 0) {
            duration = elapsed;
        }
        state.activeDuration = duration;

        // Stores the progress and the time at release. run() compares the current time against
        // deactivateTime + activeDuration.
        state.deactivateWeight = state.computeProgress(currentAnimationTimeMillis);
        state.deactivateTime = currentAnimationTimeMillis;

    }
}
