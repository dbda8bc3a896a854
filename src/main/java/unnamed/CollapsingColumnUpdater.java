/*
 * Passes each frame of a ValueAnimator to a CollapsingColumn. The animator must produce Integer
 * values, because the animated value is cast to Integer before applyAnimatedValue receives it.
 */
package unnamed;

import android.animation.ValueAnimator;

import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;

public final class CollapsingColumnUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingColumn column;

    public CollapsingColumnUpdater(CollapsingColumn collapsingColumn) {
        this.column = collapsingColumn;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int collapseMode = CollapsingColumn.collapseMode;
        int value = (Integer) valueAnimator.getAnimatedValue();
        this.column.applyAnimatedValue(value);
    }
}
