package unnamed;

import android.view.View;

/** Scrolls a view by whole steps; its back button (ClickActionHandler kind 9) goes one step up. */
public final class StepScroller {
    public final View view;
    /** Pixels in one step. */
    public final int step;

    public StepScroller(View view, int step) {
        this.view = view;
        this.step = step;
    }

    public final void scrollBy(int dy) {
        this.view.scrollBy(0, dy);
    }
}
