/*
 * Lets DiffUtil compare two item lists by equality alone: positions match when
 * ObjectUtils.areEqual holds, and matched items are never reported as changed, so the diff yields
 * only insertions, removals and moves.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ItemDiffCallback extends DiffUtil.Callback {

    public final List oldItems;
    public final List newItems;

    public ItemDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // DiffUtil passes indices below the sizes reported above.
        final Object oldItem = oldItems.get(oldItemPosition);
        final Object newItem = newItems.get(newItemPosition);

        return ObjectUtils.areEqual(oldItem, newItem);
    }

    // Matching items are equal, so their contents are the same.
    @Override
    public final boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return true;
    }
}
