package androidx.transition;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Door to Transition's package-private list of its current animators, for the copy of the
 * library's own animator listener (unnamed.AnimatorTracker, from Transition.runAnimator): an
 * animator joins the list when it starts and leaves it when it ends; and to its protected
 * runAnimators, for the copy of a sequential set's listener (unnamed.StartNextListener) that runs
 * the next child when one ends.
 */
public final class TransitionAnimatorsBridge {
    private TransitionAnimatorsBridge() {
    }

    public static ArrayList<Animator> currentAnimators(Transition transition) {
        return transition.mCurrentAnimators;
    }

    public static void runAnimators(Transition transition) {
        transition.runAnimators();
    }
}
