/*
 * Tracks which adapter position is selected in a DpadRecyclerView and keeps item holders and
 * registered listeners told about it. updateSelectedPosition only stores a clamped position;
 * updateSelection or notifySelectionChanged must follow to look up the holder through the host's
 * layout manager and fire callbacks. Focus changes come in through onFocusRequested and
 * setPendingView, which check that the view belongs to this list before notifying the selection
 * listeners. recyclerView is shared by all of these, and the methods that use it return early
 * while it is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.ArrayList;

public final class FocusTracker3 {

    public final PivotLayoutManager layoutManager;

    public final StateHost host;

    public DpadRecyclerView recyclerView;

    /**
     * -1 means no item is selected, which is also what updateSelectedPosition stores for an empty
     * adapter.
     */
    public int selectedPosition = -1;

    public int subPosition;

    public RecyclerView.ViewHolder selectedHolder;

    public View pendingView;

    public int pendingOffset;

    public boolean hasPending;

    public boolean suppressed;

    /**
     * Both listener lists are walked from the last element to the first, so the most recently
     * added listener is notified first.
     */
    public final ArrayList<FocusListener> focusListeners = new ArrayList();

    public final ArrayList<SelectionListener2> selectionListeners = new ArrayList();

    public final DispatchRunnable15 scrollRunnable;

    /**
     * recyclerView starts null, so the methods that read it do nothing until it is assigned.
     */
    public FocusTracker3(PivotLayoutManager layoutManager, StateHost host) {
        this.layoutManager = layoutManager;
        this.host = host;
        scrollRunnable = new DispatchRunnable15(8, FocusTracker3.this);
    }

    /**
     * Clamps max into 0..itemCount-1, or -1 when there are no items, and reports whether the
     * position or sub-position changed. With 5 items, max 9 stores 4, and a later call that stores
     * 4 with the same sub-position returns false.
     */
    public final boolean updateSelectedPosition(int max, int subPos) {
        int prevPosition = this.selectedPosition;
        int prevSubPosition = this.subPosition;
        int itemCount = layoutManager.getItemCount();
        int newPosition = (itemCount == 0) ? -1 : Math.max(0, Math.min(itemCount - 1, max));
        this.selectedPosition = newPosition;
        this.subPosition = subPos;
        return (newPosition != prevPosition) || (subPos != prevSubPosition);
    }

    public final void updateSelection() {
        StateHost host = this.host;
        RecyclerView.LayoutManager manager = host.layout;
        DpadRecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) return;

        int position = this.selectedPosition;
        // When the selected position has no attached view, the holder becomes null and the
        // selection is treated as cleared.
        View itemView = (position == -1) ? null : manager.findViewByPosition(position);

        RecyclerView.ViewHolder newHolder = itemView != null ? recyclerView.getChildViewHolder(itemView) : null;

        RecyclerView.ViewHolder oldHolder = this.selectedHolder;
        ArrayList<FocusListener> listeners = this.focusListeners;
        // Deselect and select callbacks fire only when the holder actually changes, so repeating
        // the call on the same holder does not trigger them again.
        if (newHolder != oldHolder) {
            if (oldHolder != null) {
                if (oldHolder instanceof SelectableViewHolder) {
                    ((SelectableViewHolder) oldHolder).onDeselected();
                }
                FocusListener listener;
                int i = 0;
                for (i = listeners.size() - 1; -1 < i; --i) {
                    listener = (FocusListener) listeners.get(i);
                    listener.getClass();
                }
            }
            if (newHolder instanceof SelectableViewHolder) {
                ((SelectableViewHolder) newHolder).onSelected();
            }
        }
        this.selectedHolder = newHolder;

        // Unlike the holder callbacks, listeners are told on every call, receiving either the
        // holder with its position or null with -1.
        if (newHolder != null) {
            FocusListener listener;
            int i = 0;
            for (i = listeners.size() - 1; -1 < i; --i) {
                listener = (FocusListener) listeners.get(i);
                listener.onHolderSelected(newHolder, this.selectedPosition);
            }
        } else {
            FocusListener listener;
            int i = 0;
            for (i = listeners.size() - 1; -1 < i; --i) {
                listener = (FocusListener) listeners.get(i);
                listener.onHolderSelected(null, -1);
            }
        }

        // A child still waiting for layout: retry once the next frame is drawn.
        if (!host.isInLayout && !recyclerView.isLayoutRequested()) {
            int childCount = manager.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = manager.getChildAt(i);
                if (child != null && child.isLayoutRequested()) {
                    // The loop breaks after posting, so at most one frame callback is queued per
                    // call however many children still need layout.
                    recyclerView.postOnAnimation(this.scrollRunnable);
                    break;
                }
            }
        }
    }

    /**
     * Looks up the holder at the current position again without comparing it to selectedHolder, so
     * onSelectionRefreshed fires on every call while a SelectableViewHolder is attached there.
     */
    public final void notifySelectionChanged() {
        DpadRecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) return;

        int position = this.selectedPosition;
        View itemView = (position == -1) ? null : host.layout.findViewByPosition(position);

        RecyclerView.ViewHolder holder = itemView != null ? recyclerView.getChildViewHolder(itemView) : null;

        if (holder instanceof SelectableViewHolder) {
            ((SelectableViewHolder) holder).onSelectionRefreshed();
        }

        ArrayList<FocusListener> listeners = this.focusListeners;
        if (holder != null) {
            FocusListener listener;
            int i = 0;
            for (i = listeners.size() - 1; -1 < i; --i) {
                listener = (FocusListener) listeners.get(i);
                listener.getClass();
            }
        } else {
            FocusListener listener;
            int i = 0;
            for (i = listeners.size() - 1; -1 < i; --i) {
                listener = (FocusListener) listeners.get(i);
                listener.getClass();
            }
        }
    }

    /**
     * Focus is requested before the suppressed check, so focus still moves while suppressed and
     * only the notifications are skipped.
     */
    public final void onFocusRequested(View view) {
        view.requestFocus();
        if (suppressed) return;
        DpadRecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) return;
        // Views whose nearest RecyclerView ancestor is a different list, such as a nested row, are
        // ignored here.
        if (findParentRecyclerView(view) != recyclerView) return;

        // If the view only contains focus, the focused descendant must also belong to this list;
        // focus inside a nested list returns without notifying.
        if (view.hasFocus() && !view.isFocused()) {
            View focus = view.findFocus();
            if (focus != null && findParentRecyclerView(focus) != recyclerView) {
                return;
            }
        }

        View child = recyclerView.findContainingItemView(view);
        RecyclerView.ViewHolder holder = (child != null) ? recyclerView.getChildViewHolder(child) : null;
        if (holder != null) {
            SelectionListener2 listener;
            int i = 0;
            for (i = this.selectionListeners.size() - 1; -1 < i; --i) {
                listener = (SelectionListener2) this.selectionListeners.get(i);
                listener.onChildFocused();
            }

            // When this list sits inside an outer DpadRecyclerView, the view is passed on to that
            // outer list's layout manager.
            RecyclerView parentRV = findParentRecyclerView(recyclerView);
            if (parentRV instanceof DpadRecyclerView) {
                PivotLayoutManager mgr = ((DpadRecyclerView) parentRV).V0;
                if (mgr != null) {
                    mgr.s.e(view);
                }
            }
        }
    }

    /**
     * Clears pendingView, then keeps the view only when a holder exists at selectedPosition and
     * the view is not inside that holder's itemView; a view inside it notifies the selection
     * listeners instead. If the list is unset or nothing is laid out at the selected position,
     * pendingView stays null.
     */
    public final void setPendingView(View view) {
        this.pendingView = null;
        DpadRecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(this.selectedPosition);
        if (holder == null) return;

        // The walk starts at the parent, so passing the itemView itself does not count as being
        // inside it.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == holder.itemView) {
                int i = 0;
                SelectionListener2 listener;
                for (i = this.selectionListeners.size() - 1; -1 < i; --i) {
                    listener = (SelectionListener2) this.selectionListeners.get(i);
                    listener.onChildFocused();
                }
                return;
            }
            parent = parent.getParent();
        }

        this.pendingView = view;
    }

    /**
     * Returns the nearest RecyclerView ancestor, excluding the view itself, or null; passing a
     * RecyclerView yields the list that encloses it.
     */
    public static RecyclerView findParentRecyclerView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
