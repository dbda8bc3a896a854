/*
 * Fades views in or out as a Visibility transition by animating each view's transition alpha
 * rather than its normal alpha. Start values store the alpha the view had, preferring one saved by
 * a paused fade. createFadeAnimator builds the animator and attaches one FadeAnimatorListener to
 * both the animator and the root transition.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import studio.daldefen.ottnavigator.R;

public final class FadeTransition extends Visibility {

    public FadeTransition(int fadingMode) {
        setMode(fadingMode);
    }

    public static float getTransitionAlpha(TransitionValues transitionValues, float defaultValue) {
        Float alpha;
        // With null values or no entry under the fade key the default is returned; for example,
        // null values with a default of 1 gives 1.
        return (transitionValues == null || (alpha = (Float) transitionValues.values.get("android:fade:transitionAlpha")) == null) ? defaultValue : alpha;
    }

    public final ObjectAnimator createFadeAnimator(View view, float startAlpha, float endAlpha) {
        if (startAlpha == endAlpha) {
            // Equal start and end alphas need no animation, so the caller gets no animator.
            return null;
        }
        // The start alpha is set first because ofFloat with a single value animates from the
        // property's current value.
        ViewUtils.impl.setTransitionAlpha(view, startAlpha);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ViewUtils.TRANSLATION_ALPHA, new float[]{endAlpha});
        FadeAnimatorListener fadeAnimatorListener = new FadeAnimatorListener(view);
        animator.addListener(fadeAnimatorListener);
        getRootTransition().addListener(fadeAnimatorListener);
        return animator;
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        View view = transitionValues.view;
        Float alpha = (Float) view.getTag(R.id.transition_pause_alpha);
        // A tag left by onTransitionPause takes precedence over the view's live alpha.
        if (alpha == null) {
            if (view.getVisibility() == 0) {
                alpha = Float.valueOf(ViewUtils.impl.getTransitionAlpha(view));
            } else {
                alpha = Float.valueOf(0.0f);
            }
        }
        transitionValues.values.put("android:fade:transitionAlpha", alpha);
    }

    public FadeTransition() {
    }
}
