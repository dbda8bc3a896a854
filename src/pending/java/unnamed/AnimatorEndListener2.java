package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final ViewTransition transition;

    public AnimatorEndListener2(ViewTransition viewTransition) {
        this.transition = viewTransition;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        this.transition.finishAnimation();
        // The listener removes itself, so a reused animator does not finish this transition again.
        animator.removeListener(this);
    }
}
