/*
 * Forwards every frame of a value animation to the drawer controller, so the controller's offset
 * follows the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorTargetUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SlideDrawerController target;

    public AnimatorTargetUpdater(SlideDrawerController target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must yield Float values, as ValueAnimator.ofFloat does; any other value
        // type fails this cast.
        float value = (float)animator.getAnimatedValue();
        target.applyOffset(value);
    }
}
