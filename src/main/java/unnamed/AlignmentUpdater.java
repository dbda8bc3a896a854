/*
 * Keeps a DpadRecyclerView's alignment in step with whether its whole list fits on screen, working
 * on shared fields of a DpadListController. Kind 0 clears isPendingLayout, then checks whether the
 * first and last items both fit inside the padded viewport. When that result differs from
 * deferredAlign, it either saves the view's current parent and child alignment in pendingAlignment
 * and passes a MIN-edge parent alignment to B0, or passes the saved pair back to B0. Any other
 * kind re-selects the view's selected position on the controller. Both paths act only while the
 * RecyclerView is attached and savedAlignment is null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.ChildAlignment;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ParentAlignment;

import java.util.List;

public final class AlignmentUpdater implements Runnable {
    /**
     * 0 selects the fit check; every other value selects the reselection path in the default
     * branch.
     */
    public final int kind;
    public final DpadListController state;
    public final DpadRecyclerView recyclerView;

    public AlignmentUpdater(int i, DpadListController dpadListController, DpadRecyclerView dpadRecyclerView) {
        this.kind = i;
        this.state = dpadListController;
        this.recyclerView = dpadRecyclerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DpadRecyclerView dpadRecyclerView = this.recyclerView;
        DpadListController dpadListController = this.state;
        switch (i) {
            case 0:
                // Cleared before any other check, so the flag is reset even when a check below
                // ends the run early.
                dpadListController.isPendingLayout = false;
                RecyclerView recycler = dpadListController.recyclerView;
                // The run does nothing while the list is detached, while a saved alignment exists,
                // or while pendingAlignFromStart holds either TRUE or FALSE.
                if (recycler.isAttachedToWindow() && dpadListController.savedAlignment == null && dpadListController.pendingAlignFromStart == null) {
                    List items = dpadListController.items;
                    // true when the first and the last item both fit inside the padded viewport
                    boolean z;
                    if (!items.isEmpty()) {
                        // Only a bound view holder counts, so if position 0 has no holder (for
                        // example, it is off screen) the list is treated as not fitting.
                        RecyclerView.ViewHolder firstHolder = recycler.findViewHolderForAdapterPosition(0);
                        if (firstHolder != null) {
                            View view = firstHolder.itemView;
                            if (view != null) {
                                int size = items.size();
                                z = true;
                                RecyclerView.ViewHolder lastHolder = recycler.findViewHolderForAdapterPosition(size - 1);
                                View lastView;
                                // Vertically, the span from the first item's top to the last
                                // item's bottom must not exceed the height minus the vertical
                                // padding: top 0, bottom 900, height 1000 and padding 50 + 50
                                // gives 900 > 900, which is false, so the list fits. Horizontally,
                                // the code uses max right minus min left, so the span is correct
                                // whichever of the two items lies further left.
                                if (lastHolder == null || (lastView = lastHolder.itemView) == null || (dpadListController.isVertical
                                        ? lastView.getBottom() - view.getTop()
                                        > recycler.getHeight() - recycler.getPaddingTop() - recycler.getPaddingBottom()
                                        : Math.max(lastView.getRight(), view.getRight())
                                        - Math.min(view.getLeft(), lastView.getLeft())
                                        > recycler.getWidth() - recycler.getPaddingLeft() - recycler.getPaddingRight())) {
                                    z = false;
                                }
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    // The code acts only when the fit result changes. Without this check, a second
                    // fitting run would save the MIN-edge alignment set below over the saved
                    // original pair.
                    if (z != dpadListController.deferredAlign) {
                        dpadListController.deferredAlign = z;
                        if (z) {
                            ParentAlignment parentAlignment = dpadRecyclerView.getParentAlignment();
                            ChildAlignment childAlignment = dpadRecyclerView.getChildAlignment();
                            // Saved before the replacement so that the else branch can pass the
                            // earlier parent and child alignment back to B0.
                            dpadListController.pendingAlignment = new Pair3(parentAlignment, childAlignment);
                            dpadRecyclerView.B0(new ParentAlignment(ParentAlignment.Edge.MIN, 0, 1.0f, 26), dpadRecyclerView.getChildAlignment(), false);
                        } else {
                            // If no pair was ever saved, nothing is passed back.
                            Pair3 pair3 = dpadListController.pendingAlignment;
                            if (pair3 != null) {
                                dpadRecyclerView.B0((ParentAlignment) pair3.first, (ChildAlignment) pair3.second, false);
                            }
                        }
                    }
                }
                return;
            default:
                // This runs only when pendingAlignFromStart is exactly FALSE, so null and TRUE both
                // skip. A selected position outside the item range, such as -1, is ignored.
                if (ObjectUtils.areEqual(dpadListController.pendingAlignFromStart, Boolean.FALSE) && dpadListController.recyclerView.isAttachedToWindow() && dpadListController.savedAlignment == null) {
                    int selectedPosition = dpadRecyclerView.getSelectedPosition();
                    if (selectedPosition >= 0 && selectedPosition < dpadListController.items.size()) {
                        dpadListController.selectPosition(selectedPosition);
                    }
                }
                return;
        }
    }
}
