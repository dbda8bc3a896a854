/*
 * Presents the interleaved key/value array of an EntrySetView2 as a read-only list of map entries.
 * get builds a new SimpleImmutableEntry from the pair at position i, and size defers to the
 * backing view.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntryList extends ImmutableList {
    public final EntrySetView2 backing;

    public ImmutableEntryList(EntrySetView2 entrySetView2) {
        this.backing = entrySetView2;
    }

    @Override
    public final Object get(int i) {
        EntrySetView2 entrySetView2 = this.backing;
        // Indexes outside 0 to size()-1 are rejected with IndexOutOfBoundsException before the
        // array is read.
        com.google.common.base.Preconditions.checkElementIndex(i, entrySetView2.size());
        // Keys and values are stored interleaved: key at 2*i, value at 2*i + 1.
        int i2 = i + i;
        Object[] objArr = entrySetView2.items;
        Object obj = objArr[i2];
        // getClass() makes a null key or value fail with NullPointerException; for example, i = 2
        // reads items[4] and items[5].
        obj.getClass();
        Object obj2 = objArr[i2 + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.backing.size();
    }
}
