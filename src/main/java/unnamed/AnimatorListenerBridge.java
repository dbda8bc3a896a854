/*
 * Adapts a framework Animator listener to the AndroidX view-animator listener. Each callback swaps
 * the Animator argument for the stored view and passes it on. Repeat, pause and resume keep the
 * adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Hands the start, end and cancel of a view's property animation to a ViewPropertyAnimatorListener
 * (ViewAnimatorWrapper.setListener2).
 */
public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    /**
     * Both fields are fixed at construction, so one bridge serves a single view's animation.
     */
    public final ViewPropertyAnimatorListener listener;
    public final View view;

    public AnimatorListenerBridge(ViewPropertyAnimatorListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.listener.onAnimationCancel(this.view);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.listener.onAnimationEnd(this.view);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.listener.onAnimationStart(this.view);
    }
}
