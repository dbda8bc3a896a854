/*
 * Deferred scroll for a DpadListController: run() applies the requested position and offset only
 * if the request is still the pending one and the list can take it.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class ScrollToPositionTask implements Runnable {
    public final DpadListController owner;
    public final int position;
    public final int offset;

    public ScrollToPositionTask(DpadListController d, int i, int i2) {
        owner = d;
        position = i;
        offset = i2;
    }

    @Override
    public final void run() {
        DpadListController dpadListController = owner;
        Pair3 pending = dpadListController.pendingScrollTarget;
        RecyclerView recyclerView = dpadListController.recyclerView;
        // Skips the scroll when a newer target has replaced this one, when the position falls
        // outside 0 to size-1, or while the list is not idle (scroll state 0). For example, with
        // 10 items, position 10 is dropped.
        if ((pending != null && ((Number) pending.first).intValue() == position) && position >= 0 && position < ((Collection) dpadListController.items).size() && recyclerView.getScrollState() == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager layoutManager2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            // Layout managers other than LinearLayoutManager are left alone.
            if (layoutManager2 != null) {
                layoutManager2.scrollToPositionWithOffset(position, offset);
            }
        }
    }
}
