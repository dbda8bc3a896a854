/*
 * Keeps a queue of PendingAlignment records for a layout and drops those that no longer apply.
 * prunePending first removes the newest record if its sign differs from the sign of dy. It then
 * walks the rest and removes each whose helper.a value for its view pair is zero or of the other
 * sign, or whose view has no holder from viewFinder or whose item is marked removed. canAlign is
 * true when host.o is set and host.q is not Integer.MAX_VALUE.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.LinkedList;

public final class AlignmentTracker {
    public final LayoutHelper helper;
    public final ChildHolderFinder viewFinder;
    public final AlignmentSettings host;
    public final LinkedList<PendingAlignment> pending = new LinkedList();

    public AlignmentTracker(AlignmentSettings layoutManager, LayoutHelper orientationHelper, ChildHolderFinder viewBoundsChecker) {
        this.host = layoutManager;
        this.helper = orientationHelper;
        this.viewFinder = viewBoundsChecker;
    }

    public final void prunePending(int dy) {
        LinkedList linkedList = pending;
        PendingAlignment pendingAlignmentPeekLast = (PendingAlignment) linkedList.peekLast();
        // A dy of 0 has signum 0, so a last record with sign 1 or -1 is removed.
        if (pendingAlignmentPeekLast != null && pendingAlignmentPeekLast.sign != Integer.signum(dy)) {
            linkedList.removeLast();
        }
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            PendingAlignment pendingAlignment = (PendingAlignment) it.next();
            int delta = helper.a(pendingAlignment.view, pendingAlignment.childView);
            // E.g. a record with sign -1 is removed for value 5 or value 0, while value -3 keeps
            // it for the holder check.
            if (delta == 0 || Integer.signum(delta) != pendingAlignment.sign) {
                it.remove();
            } else {
                RecyclerView.ViewHolder viewHolder = viewFinder.e(pendingAlignment.view);
                boolean stillAttached = (viewHolder == null ? false : !((RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams()).isItemRemoved());
                if (!stillAttached) {
                    it.remove();
                }
            }
        }
    }

    public final boolean canAlign() {
        AlignmentSettings layoutManager = host;
        return layoutManager.o && layoutManager.q != Integer.MAX_VALUE;
    }
}
