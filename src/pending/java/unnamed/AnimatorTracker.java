package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the owner's runningAnimators in step with the animator lifecycle. On end, the animator is
 * also dropped from listeners.
 */
public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final Transition owner;
    public final AnimatorList listeners;

    public AnimatorTracker(Transition owner, AnimatorList listeners) {
        super();
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        listeners.remove(animator);
        owner.runningAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.runningAnimators.add(animation);
    }
}
