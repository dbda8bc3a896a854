/*
 * Merges RecyclerView adapter change notifications. Consecutive range changes that overlap or
 * touch are merged into one pending range. The pending event goes to the adapter only when a
 * different kind of update arrives or dispatchLastEvent is called, so callers must call
 * dispatchLastEvent after their last update or the merged change is never sent.
 */
package unnamed;

import android.annotation.SuppressLint;

public final class BatchingUpdater {

    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    // 0 = none, 1 = insert, 2 = remove, 3 = change
    public int type = 0;
    public int position = -1;
    public int count = -1;

    public BatchingUpdater(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void dispatchLastEvent() {
        androidx.recyclerview.widget.RecyclerView.Adapter target = this.adapter;
        int pendingType = this.type;
        if (pendingType != 0) {
            if (pendingType != 1) {
                if (pendingType != 2) {
                    if (pendingType == 3) {
                        target.notifyItemRangeChanged(this.position, this.count, null);
                    }
                } else {
                    target.notifyItemRangeRemoved(this.position, this.count);
                }
            } else {
                target.notifyItemRangeInserted(this.position, this.count);
            }
            // Resetting to 0 after sending keeps the same range from being sent twice by a later
            // flush.
            this.type = 0;
        }
    }

    @SuppressLint("UnknownNullness")
    public final void batchChange(int start, int itemCount) {
        int end;
        // Merges only when a change is already pending and the new range overlaps or touches it.
        // Example: pending position 5, count 3 (end 8), new start 8 with count 4 gives position
        // min(8,5)=5 and count max(8,12)-5=7.
        if (this.type == 3 && start <= (end = this.position + this.count) && start + itemCount >= this.position) {
            int iMin = Math.min(start, this.position);
            this.position = iMin;
            this.count = Math.max(end, start + itemCount) - iMin;
            return;
        }
        // Otherwise whatever was pending is sent before the new change range is started.
        dispatchLastEvent();
        this.position = start;
        this.count = itemCount;
        this.type = 3;
    }

    public final void moveItem(int from, int to) {
        // Moves are not batched; the pending event is sent first so the adapter receives
        // notifications in call order.
        dispatchLastEvent();
        this.adapter.notifyItemMoved(from, to);
    }
}
