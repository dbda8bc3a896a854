/*
 * Relays dpad list selection changes to its DpadListController. On each selection it reports the
 * position and item count, passes the selected item when the position is in range, and realigns to
 * the selected view when an alignment reset is pending or one is saved. It then moves the
 * highlight animation from the previously animated view to the new one. host.animatedView records
 * the view left highlighted and is cleared when no new highlight starts.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SelectionBinder implements FocusListener, com.rubensousa.dpadrecyclerview.DpadRecyclerView.OnViewHolderSelectedListener {
    public final DpadListController<Object> host;

    public SelectionBinder(DpadListController<Object> controller) {
        this.host = controller;
    }

    @Override
    public final void onHolderSelected(RecyclerView.ViewHolder holder, int position) {
        List items = this.host.items;
        kotlin.jvm.functions.Function2<Integer, Integer, Unit> selectionChanged = this.host.onSelectionChanged;
        // Called before the range check, so this listener also sees positions outside the list.
        if (selectionChanged != null) {
            int selectedIndex = position;
            int itemCount = items.size();
            Object selectionResult = selectionChanged.invoke(selectedIndex, itemCount);
        }
        int itemCount2 = items.size();
        // Example: with 5 items, positions 0 to 4 pass the item to onFirstItemChanged, while 5 or
        // -1 skip it.
        if (position >= 0 && position < itemCount2) {
            Function1 firstItemChanged = this.host.onFirstItemChanged;
            if (firstItemChanged != null) {
                Object firstItem = items.get(position);
                Object firstResult = firstItemChanged.invoke(firstItem);
            }
        }
        RecyclerView.ViewHolder curveRegistry = holder;
        if (curveRegistry != null) {
            if (this.host.alignmentResetPending || this.host.savedAlignment != null) {
                View view = holder.itemView;
                DpadListController.alignToView(this.host, view);
            }
        }
        // Reset the previously highlighted view unless it is the one being selected again
        View prevView = this.host.animatedView;
        if (prevView != null && !prevView.equals(holder != null ? holder.itemView : null)) {
            float startScale = 1.0f;
            float endScale = 0.0f;
            Float scaleFactor = null;
            if (this.host.smoothScrollEnabled) {
                scaleFactor = Float.valueOf(this.host.pivotFraction);
            }
            // The old view is animated with arguments 1.0 and 0. pivotFraction is passed only when
            // smooth scrolling is on; otherwise the argument is null.
            this.host.animateView(prevView, startScale, endScale, scaleFactor);
        }
        if (holder != null) {
            if (this.host.scaleFactor > 1.0f || this.host.smoothScrollEnabled) {
                // While state is pending, the highlight is applied only if the RecyclerView
                // already has focus.
                if (!this.host.hasPendingState || this.host.recyclerView.hasFocus()) {
                    View currentView = holder.itemView;
                    int scaleFactor2 = 4;
                    float dp = UiHelper.dpToPx(scaleFactor2);
                    float f = 1.0f;
                    // Lift is 4 dp when scaleFactor exceeds 1 and 0 otherwise, so 1.1 gives 4 dp
                    // and 1.0 gives 0.
                    float zoom = (this.host.scaleFactor > f ? 1 : (this.host.scaleFactor == f ? 0 : -1)) > 0 ? dp : 0.0f;
                    Float endScale2 = null;
                    if (this.host.smoothScrollEnabled) {
                        endScale2 = Float.valueOf(1.0f);
                    }
                    this.host.animateView(currentView, this.host.scaleFactor, zoom, endScale2);
                    this.host.animatedView = holder.itemView;
                    return;
                }
            }
        }
        // Reached with no holder, with neither zoom nor smooth scroll, or with pending state and
        // no focus; nothing stays highlighted.
        this.host.animatedView = null;
    }

    /**
     * The dpad list's selection (DpadListController registers this binder with its layout): the
     * selected holder and position.
     */
    @Override
    public final void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
        onHolderSelected(child, position);
    }
}
