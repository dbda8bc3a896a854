/*
 * Two-argument callback that places a marker view at a position's share of the list height and
 * fades it out, or hides it when the position cannot be placed.
 */
package unnamed;

import kotlin.Unit;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TopMarginAnimator implements Function22 {
    public final RecyclerView recyclerView;
    public final View view;
    public final RowsPresenter state;
    public final int index;

    public TopMarginAnimator(RowsPresenter tab, int i, RecyclerView recyclerView2, View view2) {
        state = tab;
        index = i;
        recyclerView = recyclerView2;
        view = view2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int position = ((Integer) obj).intValue();
        int count = ((Integer) obj2).intValue();
        // In side-by-side mode only the page matching index reacts; other pages return without
        // touching the view.
        if (state.sideBySide && index != state.currentPage) {
            return Unit.INSTANCE;
        }
        int height = recyclerView.getHeight();
        // Height 600 with count 4 and position 3 gives 600 / 4 * 3 = 450 pixels; a zero count, an
        // out-of-range position or an unmeasured list hides the view instead.
        if (count != 0 && position >= 0 && position < count && height >= 1) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = (int) ((float) height / count * position);
            ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 0.01f);
            animator.setDuration(1000L);
            animator.addUpdateListener(new AlphaAnimationListener(view));
            animator.start();
        } else {
            view.setAlpha(0.0f);
        }
        return Unit.INSTANCE;
    }
}
