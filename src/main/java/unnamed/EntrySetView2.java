/*
 * Exposes a flat array of alternating keys and values as a set of entries. Iteration builds a
 * fresh immutable entry for each pair and offers no removal, and membership is a linear scan of
 * the pairs.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set of an immutable map whose keys and values lie interleaved in one array (key at
 * 2*i, value at 2*i + 1); its list form is an ImmutableEntryList.
 */
public final class EntrySetView2 extends ImmutableSetBase<Map.Entry> {
    public final transient Object[] items;

    public EntrySetView2(Object[] items) {
        this.items = items;
    }

    @Override
    public final ImmutableList createAsList() {
        return new ImmutableEntryList(this);
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        final Object[] items = this.items;
        return new Iterator<Map.Entry>() {
            // Index of the next key in items, advanced by 2 per entry returned.
            int next;

            @Override
            public boolean hasNext() {
                // Requires a whole key-value pair to remain, so an odd trailing element is never
                // returned; with length 5, pairs start at 0 and 2, and iteration stops at 4,
                // matching size() of 2.
                return this.next + 1 < items.length;
            }

            @Override
            public Map.Entry next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.next;
                this.next = i + 2;
                return new AbstractMap.SimpleImmutableEntry(items[i], items[i + 1]);
            }
        };
    }

    @Override
    public final int size() {
        return this.items.length / 2;
    }

    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object[] items = this.items;
        for (int i = 0; i + 1 < items.length; i += 2) {
            // Every stored key and value must be non-null, as equals is called on each one.
            if (items[i].equals(entry.getKey()) && items[i + 1].equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
