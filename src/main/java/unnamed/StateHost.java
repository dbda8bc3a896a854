package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout state of a pivot list (the dpadrecyclerview layout's own copy, as FocusTracker3 reads it):
 * its layout manager, and whether a layout pass is running now.
 */
public final class StateHost {
    public final RecyclerView.LayoutManager layout;
    public boolean isInLayout;

    public StateHost(RecyclerView.LayoutManager layout) {
        this.layout = layout;
    }
}
