package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Centres a view vertically in the space its parent leaves beyond the anchor's height, by its top
 * margin (never below 0). Parent 500, anchor 100 and view 200 give (400 - 200) / 2 = 100.
 */
public final class CenterBelowTask implements Runnable {
    public final View anchor;
    public final View centered;

    public CenterBelowTask(View anchor, View centered) {
        this.anchor = anchor;
        this.centered = centered;
    }

    @Override
    public final void run() {
        int freeHeight = ((View) anchor.getParent()).getHeight() - anchor.getHeight();
        ((FrameLayout.LayoutParams) centered.getLayoutParams()).topMargin = Math.max(0, (freeHeight - centered.getHeight()) / 2);
        centered.requestLayout();
    }
}
