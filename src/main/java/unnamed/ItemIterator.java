/*
 * Read-only forward iterator over an ItemSource that walks indices from 0 up to the size taken at
 * construction and fetches each item with get.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator implements Iterator<Object> {
    public int index = 0;
    public final int size;
    public final ItemSource source;

    public ItemIterator(ItemSource source) {
        this.source = source;
        // Size is captured once, so later changes to the source's size do not move where iteration
        // stops.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            ItemSource itemSource = this.source;
            int i = this.index;
            this.index = i + 1;
            return itemSource.get(i);
        }
        // Past the end, Errors.noSuchElement is called, and null is returned if that call returns.
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
