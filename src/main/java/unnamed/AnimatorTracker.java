package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;
import androidx.transition.TransitionAnimatorsBridge;

/**
 * Keeps the owner's current animators in step with the animator lifecycle. On end, the animator is
 * also dropped from listeners (the running-animators map).
 */
public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final Transition owner;
    public final androidx.collection.ArrayMap listeners;

    public AnimatorTracker(Transition owner, androidx.collection.ArrayMap listeners) {
        super();
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        listeners.remove(animator);
        TransitionAnimatorsBridge.currentAnimators(owner).remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        TransitionAnimatorsBridge.currentAnimators(owner).add(animation);
    }
}
