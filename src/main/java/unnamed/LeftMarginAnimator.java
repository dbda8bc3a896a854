/*
 * Slides a view sideways: on each animator frame it writes the animated Integer into the view's
 * MarginLayoutParams leftMargin and asks for layout again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class LeftMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public LeftMarginAnimator(RecyclerView recyclerView) {
        this.view = recyclerView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Setting leftMargin alone does not relayout the view, so without this call the new margin
        // would not show.
        view.requestLayout();
    }
}
