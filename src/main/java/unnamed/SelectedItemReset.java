/*
 * Registered as a RecyclerView.RecyclerListener on a DpadRecyclerView. When the holder being
 * recycled sits at the currently selected adapter position, it clears the selection tracker of the
 * pivot layout manager so the tracker no longer points at that holder. It deselects the tracked
 * holder first if it is a SelectableViewHolder. When the layout manager's C flag is set, it also
 * zeroes the selected position, sub-position and pending offset.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.ArrayList;

public final class SelectedItemReset implements RecyclerView.RecyclerListener {
    public final DpadRecyclerView recyclerView;

    public SelectedItemReset(DpadRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder itemHolder) {
        int marker = DpadRecyclerView.c1;
        int position = itemHolder.getAbsoluteAdapterPosition();
        // -1 means the holder is no longer bound to an adapter position, so there is nothing to
        // compare with the selection.
        if (position != -1) {
            DpadRecyclerView recyclerView2 = this.recyclerView;
            // Only the selected item's holder triggers a reset; other recycled holders leave the
            // tracker alone.
            if (position == recyclerView2.getSelectedPosition()) {
                PivotLayoutManager pivotLayoutManager = recyclerView2.V0;
                // With no layout manager attached there is no tracker to reset.
                if (pivotLayoutManager != null) {
                    FocusTracker3 tracker = pivotLayoutManager.selector;
                    if (pivotLayoutManager.C) {
                        tracker.selectedPosition = 0;
                        tracker.subPosition = 0;
                        tracker.pendingOffset = 0;
                    }
                    RecyclerView.ViewHolder itemHolder2 = tracker.selectedHolder;
                    if (itemHolder2 != null) {
                        if (itemHolder2 instanceof SelectableViewHolder) {
                            ((SelectableViewHolder) itemHolder2).onDeselected();
                        }
                        if (tracker.recyclerView != null) {
                            ArrayList<FocusListener> listeners = tracker.focusListeners;
                            for (int index = listeners.size() - 1; -1 < index; index--) {
                                listeners.get(index).getClass();
                            }
                        }
                    }
                    // Cleared whether or not a holder was tracked, so the tracker keeps no
                    // reference to a recycled view.
                    tracker.selectedHolder = null;
                }
            }
        }
    }
}
