/*
 * Drives a float property of a target object, frame by frame, toward a spring's final position. A
 * per-thread FrameScheduler calls doAnimationFrame once per frame. The first call only records the
 * time and applies the current value. Later calls step the spring by the scaled elapsed time,
 * clamp the result, write it through the property and notify update listeners. When the spring
 * settles, or pendingStart asks for a jump to the end, the animation removes itself from the
 * scheduler and notifies end listeners. doAnimationFrame casts this to SpringDrivenAnimation, so
 * each concrete subclass must extend it.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

public abstract class SpringAnimation<T extends SpringAnimation<T>> implements App {
    /**
     * Ready-made properties for common View transforms; each one casts the target to View, so it
     * works only on targets that are Views.
     */
    public static final ViewFloatProperty SCALE_X = new ViewFloatProperty() {
        @Override
        public final float getValue(AnimatedObject object) {
            return ((View) (Object) object).getScaleX();
        }

        @Override
        public final void setValue(AnimatedObject object, float f) {
            ((View) (Object) object).setScaleX(f);
        }
    };
    public static final ViewFloatProperty SCALE_Y = new ViewFloatProperty() {
        @Override
        public final float getValue(AnimatedObject object) {
            return ((View) (Object) object).getScaleY();
        }

        @Override
        public final void setValue(AnimatedObject object, float f) {
            ((View) (Object) object).setScaleY(f);
        }
    };
    public static final ViewFloatProperty ROTATION = new ViewFloatProperty() {
        @Override
        public final float getValue(AnimatedObject object) {
            return ((View) (Object) object).getRotation();
        }

        @Override
        public final void setValue(AnimatedObject object, float f) {
            ((View) (Object) object).setRotation(f);
        }
    };
    public static final ViewFloatProperty ROTATION_X = new ViewFloatProperty() {
        @Override
        public final float getValue(AnimatedObject object) {
            return ((View) (Object) object).getRotationX();
        }

        @Override
        public final void setValue(AnimatedObject object, float f) {
            ((View) (Object) object).setRotationX(f);
        }
    };
    public static final ViewFloatProperty ROTATION_Y = new ViewFloatProperty() {
        @Override
        public final float getValue(AnimatedObject object) {
            return ((View) (Object) object).getRotationY();
        }

        @Override
        public final void setValue(AnimatedObject object, float f) {
            ((View) (Object) object).setRotationY(f);
        }
    };
    public static final ViewFloatProperty ALPHA = new ViewFloatProperty() {
        @Override
        public final float getValue(AnimatedObject object) {
            return ((View) (Object) object).getAlpha();
        }

        @Override
        public final void setValue(AnimatedObject object, float f) {
            ((View) (Object) object).setAlpha(f);
        }
    };
    public float velocity = 0.0f;
    public float value = Float.MAX_VALUE;
    public boolean running = false;
    public boolean started = false;
    /**
     * The bounds span the whole finite float range, so clamping changes only infinite results.
     */
    public final float maxValue = Float.MAX_VALUE;
    public final float minValue = -3.4028235E38f;
    /**
     * 0 means no frame has been seen since the start or the last finish.
     */
    public long lastUpdateTime = 0;

    public final BigIntegers property;
    public final float minimumVisibleChange;
    public final ArrayList<EndListener> endListeners = new ArrayList<>();
    public final ArrayList<SpringUpdateListener> updateListeners = new ArrayList<>();
    public final AnimatedObject target;

    public SpringAnimation(AnimatedObject target, BigIntegers property) {
        this.target = target;
        this.property = property;
        // Picks the smallest change worth drawing by comparing the property's identity with the
        // shared constants: 0.1 for the three rotations, 1/256 for ALPHA, 0.002 for the two
        // scales, and 1 for any other property.
        if (property != ROTATION && property != ROTATION_X && property != ROTATION_Y) {
            if (property == ALPHA) {
                minimumVisibleChange = 0.00390625f;
                return;
            }
            if (property != SCALE_X && property != SCALE_Y) {
                minimumVisibleChange = 1.0f;
                return;
            }
            minimumVisibleChange = 0.002f;
            return;
        }
        minimumVisibleChange = 0.1f;
    }

    /**
     * Creates one FrameScheduler per thread on first use, bound to that thread's Choreographer and
     * Looper; Choreographer.getInstance throws on a thread without a Looper.
     */
    public static FrameScheduler getAnimationHandler() {
        ThreadLocal<FrameScheduler> threadLocal = FrameScheduler.instance;
        if (threadLocal.get() == null) {
            final class AndroidFrameSource {
                public final Choreographer choreographer = Choreographer.getInstance();
                public final Looper looper = Looper.myLooper();
            }
            threadLocal.set(new FrameScheduler(new AndroidFrameSource()));
        }
        return threadLocal.get();
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousTime = lastUpdateTime;
        int index = 0;
        // On the first frame there is no earlier time to measure from, so it only applies the
        // value and reports not finished.
        if (previousTime == 0L) {
            lastUpdateTime = frameTime;
            setPropertyValue(value);
            return false;
        }
        lastUpdateTime = frameTime;
        float durationScale = getAnimationHandler().durationScale;
        // Elapsed time is divided by the duration scale, so a gap of 16 at scale 0.5 counts as 32;
        // a scale of 0 uses Integer.MAX_VALUE in place of dividing by zero.
        long deltaT = durationScale == 0.0f ? 2147483647L : (long) ((frameTime - previousTime) / durationScale);
        // The spring state lives in the concrete subclass.
        SpringDrivenAnimation animation = (SpringDrivenAnimation) this;
        boolean pendingStart = animation.pendingStart;
        float pendingTarget = animation.pendingTarget;
        boolean finished;
        // pendingStart jumps straight to the end: any pending target becomes the final position,
        // the value snaps to it with zero velocity, and the frame finishes.
        if (pendingStart) {
            if (pendingTarget != Float.MAX_VALUE) {
                animation.spring.finalPosition = pendingTarget;
                animation.pendingTarget = Float.MAX_VALUE;
            }
            animation.value = (float) animation.spring.finalPosition;
            animation.velocity = 0.0f;
            animation.pendingStart = false;
            finished = true;
        } else {
            SpringParameters spring = animation.spring;
            float startValue = animation.value;
            float startVelocity = animation.velocity;
            if (pendingTarget != Float.MAX_VALUE) {
                // Step half the frame toward the old target, then half toward the new one.
                long halfDelta = deltaT / 2L;
                PositionVelocity halfway = spring.step(startValue, startVelocity, halfDelta);
                SpringParameters updatedSpring = animation.spring;
                updatedSpring.finalPosition = animation.pendingTarget;
                animation.pendingTarget = Float.MAX_VALUE;
                PositionVelocity result = updatedSpring.step(halfway.position, halfway.velocity, halfDelta);
                animation.value = result.position;
                animation.velocity = result.velocity;
            } else {
                PositionVelocity result = spring.step(startValue, startVelocity, deltaT);
                animation.value = result.position;
                animation.velocity = result.velocity;
            }
            float clampedValue = animation.value = Math.min(animation.value = Math.max(animation.value, animation.minValue), animation.maxValue);
            float currentVelocity = animation.velocity;
            SpringParameters currentSpring = animation.spring;
            // Settles only when both the speed and the distance to the final position are under
            // the spring's thresholds. For example, with valueThreshold 0.5, a value of 99.7
            // against 100 snaps to 100 if velocity is also below its threshold.
            if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) || !(Math.abs(clampedValue - (float) currentSpring.finalPosition) < currentSpring.valueThreshold)) {
                finished = false;
            } else {
                animation.value = (float) animation.spring.finalPosition;
                animation.velocity = 0.0f;
                finished = true;
            }
        }
        // animation is this same object, so value is the result just computed; it is clamped again
        // and written through the property.
        setPropertyValue(value = Math.max(value = Math.min(value, maxValue), minValue));
        if (finished) {
            started = false;
            FrameScheduler handler = getAnimationHandler();
            // Unregisters from the scheduler. Its slot in pending is set to null rather than
            // removed, which keeps the list's indexes in place, and needsCleanup is set.
            handler.timeline.remove(this);
            ArrayList callbacks = handler.pending;
            int indexOf = callbacks.indexOf(this);
            if (indexOf >= 0) {
                callbacks.set(indexOf, null);
                handler.needsCleanup = true;
            }
            // Resetting the time makes the next run treat its first frame as the initial one.
            lastUpdateTime = 0L;
            running = false;
            // The loop reads size on every pass, so a listener added during a callback is also
            // called; null entries are skipped.
            while (index < endListeners.size()) {
                if (endListeners.get(index) != null) {
                    endListeners.get(index).onAnimationEnd(value);
                }
                index++;
            }
            // Compact out null entries.
            for (int i = endListeners.size() - 1; i >= 0; i--) {
                // Walking from the end means each removal shifts only entries already checked.
                if (endListeners.get(i) == null) {
                    endListeners.remove(i);
                }
            }
            return finished;
        }
        return finished;
    }

    /**
     * Writes the value through the property, then passes the value field, not the argument, to
     * each non-null update listener; every call shown passes that field, so the two agree.
     */
    public final void setPropertyValue(float newValue) {
        property.setValue(target, newValue);
        int index = 0;
        while (index < updateListeners.size()) {
            if (updateListeners.get(index) != null) {
                updateListeners.get(index).onAnimationUpdate(value);
            }
            index++;
        }
        // Compact out null entries.
        for (int i = updateListeners.size() - 1; i >= 0; i--) {
            if (updateListeners.get(i) == null) {
                updateListeners.remove(i);
            }
        }
    }
}
