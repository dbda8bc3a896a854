package unnamed;

import android.view.ViewTreeObserver;

/**
 * VodScreen's layout listener: once the item list has been laid out with items, the scroll
 * position kept in pendingScroll (restored from the last state) is applied, then dropped.
 */
public final class LayoutStateListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VodScreen screen;

    public LayoutStateListener(VodScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onGlobalLayout() {
        VodScreen screen = this.screen;
        Pair3<Integer, Integer> scroll = screen.pendingScroll;
        DpadListController<ChapterNode> list = screen.itemList;
        if (scroll == null || list == null || list.getItems().isEmpty() || screen.layoutListener != this) {
            return;
        }
        screen.pendingScroll = null;
        list.scheduleScrollTo(scroll.first != null ? scroll.first : 0, scroll.second != null ? scroll.second : 0);
    }
}
