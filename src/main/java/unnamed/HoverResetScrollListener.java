/*
 * Keeps a DpadListController in step with RecyclerView scrolling. State changes write a flag and
 * pending scroll values into the controller, and any real movement removes hover from the visible
 * children.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HoverResetScrollListener extends RecyclerView.OnScrollListener {
    public final DpadListController<Object> adapter;

    public HoverResetScrollListener(DpadListController<Object> dpadListController) {
        this.adapter = dpadListController;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        DpadListController<Object> dpadListController = this.adapter;
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the flag is set whenever the user
        // starts dragging the list.
        if (state == 1) {
            dpadListController.clearedFlag = true;
        }
        // On return to idle (state 0) in grid mode with no dpadView, the first item offset and the
        // current span count are kept as pending values.
        if (state == 0 && dpadListController.dpadView == null && dpadListController.isGridLayout) {
            dpadListController.pendingScrollTarget = dpadListController.getFirstItemOffset();
            dpadListController.pendingSpanCount = dpadListController.spanCount;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // clear the hover state of all children once the list actually moved
        if (dx != 0 || dy != 0) {
            // Only children currently attached to the RecyclerView are visited.
            int childCount = recyclerView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                if (childAt != null && childAt.isHovered()) {
                    childAt.setHovered(false);
                }
            }
        }
    }
}
