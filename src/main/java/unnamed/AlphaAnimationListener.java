/*
 * Copies each animation frame's value onto one view's alpha, so a ValueAnimator running over
 * floats fades that view in or out.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AlphaAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        // The cast assumes a float animator; an animator producing any other value type fails here
        // with ClassCastException.
        float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        view.setAlpha(alpha);
    }
}
