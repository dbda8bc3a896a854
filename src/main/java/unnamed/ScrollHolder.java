package unnamed;

import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * A scroll view and the container of rows inside it. A row that takes the focus is scrolled into
 * view once it is laid out (ViewRunnable kind 2), unless it left the container meanwhile.
 */
public final class ScrollHolder {
    public final MaxHeightScrollView scrollView;
    public final ViewGroup container;

    public ScrollHolder(MaxHeightScrollView scrollView, ViewGroup container) {
        this.scrollView = scrollView;
        this.container = container;
    }

    public final void revealLater(View row) {
        row.post(new ViewRunnable(row, this, 2));
    }
}
