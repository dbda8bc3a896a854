package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the holder of a list child for AlignmentTracker: e(view) is the holder of the list item
 * that contains view, or null when view is in no item of the list (or no list is set).
 */
public final class ChildHolderFinder {
    public RecyclerView recyclerView;

    public ChildHolderFinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView.ViewHolder e(View view) {
        RecyclerView list = recyclerView;
        return list == null ? null : list.findContainingViewHolder(view);
    }
}
