/*
 * When the animator it listens to finishes, ends the held transition through TransitionBridge and
 * then removes itself, so one registration ends the transition only once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final androidx.transition.Transition transition;

    public AnimatorEndListener2(androidx.transition.Transition viewTransition) {
        this.transition = viewTransition;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        androidx.transition.TransitionBridge.end(this.transition);
        animator.removeListener(this);
    }
}
