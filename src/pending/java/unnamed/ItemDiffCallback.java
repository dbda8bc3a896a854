package unnamed;

import java.util.List;

/**
 * Diff callback that compares two lists by position.
 */
public final class ItemDiffCallback extends DiffCallback {

    public final List oldItems;
    public final List newItems;

    public ItemDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Items match when equal by equals, null included, so a changed item counts as a new one.
     */
    @Override
    public final boolean areItemsEqual(final int oldItemPosition, final int newItemPosition) {
        final Object oldItem = oldItems.get(oldItemPosition);
        final Object newItem = newItems.get(newItemPosition);

        return ObjectUtils.areEqual(oldItem, newItem);
    }
}
