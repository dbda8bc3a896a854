/*
 * Tracks one view being faded, listening both to the fade's property animator and to the root
 * transition. While the alpha animates it may move the view onto a hardware layer and restore the
 * layer type at the end. Pause saves the view's current transition alpha in a view tag and resume
 * clears it. FadeTransition reads that tag when it captures start values, so a fade that was
 * paused starts from the alpha it stopped at.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import studio.daldefen.ottnavigator.R;

public final class FadeAnimatorListener extends AnimatorListenerAdapter implements FadeTransitionListener {

    public final View view;
    /**
     * Set only when onAnimationStart changed the layer type itself, so the end handler never
     * resets a layer type that other code chose.
     */
    public boolean layerChanged = false;

    public FadeAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionPause() {
        View view = this.view;
        float alpha;
        // 0 is View.VISIBLE; a view that is not visible is saved as fully transparent rather than
        // with its stored alpha.
        if (view.getVisibility() == 0) {
            alpha = ViewUtils.impl.getTransitionAlpha(view);
        } else {
            alpha = 0.0F;
        }
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(alpha));
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionResume() {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEndState(Transition transition) {
    }

    @Override
    public final void onTransitionRestore(Transition transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancelled fade puts the view back to full opacity so it is not left partly
        // transparent.
        ViewUtils.impl.setTransitionAlpha(this.view, 1.0F);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        // When the animation ran in reverse, the transition alpha is left as the animator set it.
        if (!isReverse) {
            ViewBridgeBase viewUtils = ViewUtils.impl;
            View view = this.view;
            viewUtils.setTransitionAlpha(view, 1.0F);
            viewUtils.getClass();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // 0 is LAYER_TYPE_NONE and 2 is LAYER_TYPE_HARDWARE; only views with overlapping rendering
        // and no layer yet get a hardware layer for the fade.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }
}
