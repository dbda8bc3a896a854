/*
 * Removes and recycles child views of a pivot layout manager once they fall outside the layout
 * space. recycleForScroll picks a side from the scroll direction, the two side methods scan the
 * children for the first one still in range, and recycleViewsInRange removes the rest in
 * descending index order. Children are read through the layout state's manager but removed through
 * this helper's own manager.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

public final class PivotRecycleHelper {

    @NonNull
    public final PivotLayoutInfo layoutState;

    @NonNull
    public final PivotLayoutManager layoutManager;

    public PivotRecycleHelper(@NonNull PivotLayoutManager layoutManager, @NonNull PivotLayoutInfo layoutState) {
        this.layoutManager = layoutManager;
        this.layoutState = layoutState;
    }

    /**
     * Recycles the children from fromIndex (inclusive) towards toIndex (exclusive)
     */
    public final void recycleViewsInRange(@NonNull RecyclerView.Recycler recycler, int fromIndex, int toIndex) {
        if (fromIndex == toIndex) {
            return;
        }
        // Both branches walk indices downward, so each removal leaves the lower indices unchanged;
        // e.g. from 0 to 3 removes 2, 1, 0.
        if (toIndex > fromIndex) {
            int i = toIndex - 1;
            while (i >= fromIndex) {
                View childAt = layoutState.layoutManager.getChildAt(i);
                if (childAt != null) {
                    layoutManager.removeAndRecycleView(childAt, recycler);
                }
                i--;
            }
        } else {
            // In this branch fromIndex is the high end and toIndex is excluded: from 5 to 2
            // removes 5, 4, 3.
            int i = toIndex + 1;
            while (i <= fromIndex) {
                View childAt = layoutState.layoutManager.getChildAt(fromIndex);
                if (childAt != null) {
                    layoutManager.removeAndRecycleView(childAt, recycler);
                }
                fromIndex--;
            }
        }
    }

    public final void recycleForScroll(RecyclerView.Recycler recycler, LayoutState state) {
        if (!state.shouldRecycle || state.skipRecycle) {
            return;
        }
        // Direction 1 drops children at the start; any other value drops them at the end.
        if (state.direction != 1) {
            recycleTowardsEnd(recycler, state);
        } else {
            recycleTowardsStart(recycler, state);
        }
    }

    public final void recycleTowardsEnd(@NonNull RecyclerView.Recycler recycler, @NonNull LayoutState state) {
        // A child counts as out of range only when both its decorated start and its transformed
        // start lie at or beyond this limit.
        int spaceEnd = layoutState.orientationHelper.getEnd() + state.endOffset;
        int childCount = layoutState.layoutManager.getChildCount();
        for (int i = childCount - 1; i > -1; i--) {
            View childAt = layoutState.layoutManager.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            // Children starting past the limit are recycled
            if (layoutState.orientationHelper.getDecoratedStart(childAt) >= spaceEnd
                    && layoutState.orientationHelper.getTransformedStartWithDecoration(childAt) >= spaceEnd) {
                continue;
            }
            // Recycles every child after i, from the last one down to i + 1.
            recycleViewsInRange(recycler, childCount - 1, i);
            break;
        }
    }

    public final void recycleTowardsStart(@NonNull RecyclerView.Recycler recycler, @NonNull LayoutState state) {
        // The limit is the negated startOffset; a child is out of range only when both its
        // decorated end and its transformed end lie at or before it.
        int spaceEnd = -state.startOffset;
        int childCount = layoutState.layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layoutState.layoutManager.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            // Children ending before the limit are recycled
            if (layoutState.orientationHelper.getDecoratedEnd(childAt) <= spaceEnd
                    && layoutState.orientationHelper.getTransformedEndWithDecoration(childAt) <= spaceEnd) {
                continue;
            }
            // Recycles children i - 1 down to 0; e.g. i = 2 removes child 1, then child 0.
            recycleViewsInRange(recycler, 0, i);
            break;
        }
    }

}
