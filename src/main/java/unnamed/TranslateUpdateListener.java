/*
 * Slides a view in from the left: translationX moves from -30 to 0 pixels as the animated fraction
 * goes from 0 to 1, reaching -15 at halfway.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public TranslateUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        this.view.setTranslationX((1.0f - anim.getAnimatedFraction()) * (-30.0f));
    }
}
