package unnamed;

import android.view.MotionEvent;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Sees every touch on the player surface before the gesture detector (GestureTouchListener).
 * Kind 3: a touch of the VOD player counts as user interaction; the event goes on to the detector.
 */
public final class TapHandler {
    public final int kind;
    public final Object target;

    public TapHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** True when the event is consumed here. */
    public final boolean invoke(MotionEvent event) {
        switch (kind) {
            case 3:
                ((VodPlayPresenter) target).lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                return false;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
