/*
 * One-shot layout listener that slides a view horizontally into place once its width is known.
 * Flags choose the start side, and the duration is fixed at construction.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class SlideInOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final boolean slideFromRight;
    public final boolean slideFromLeft;
    public final long duration;

    public SlideInOnLayoutListener(View v, boolean b, boolean b2, long j) {
        view = v;
        slideFromRight = b;
        slideFromLeft = b2;
        duration = j;
    }

    @Override
    public final void onGlobalLayout() {
        View target = view;
        // Removed first so that later layouts do not start the animation again.
        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AnimatorSet animatorSet = new AnimatorSet();
        // Null entries go through ArrayUtils.nonNullList, so only the enabled directions play. For
        // a width of 300, the view slides from 300 to 0 from the right, or from -300 to 0 from the
        // left.
        animatorSet.playTogether(ArrayUtils.nonNullList(new ObjectAnimator[]{
                null,
                null,
                slideFromRight ? ObjectAnimator.ofFloat(target, View.TRANSLATION_X, new float[]{(float) target.getWidth(), 0.0f}) : null,
                slideFromLeft ? ObjectAnimator.ofFloat(target, View.TRANSLATION_X, new float[]{-(float) target.getWidth(), 0.0f}) : null
        }));
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
