/*
 * An animation update listener that copies each frame's integer value into the view's layout
 * width. The animator must produce Integer values, otherwise the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public WidthAnimatorListener(RecyclerView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Changing the layout params alone does not resize the view; requestLayout makes the new
        // width take effect.
        view.requestLayout();
    }
}
