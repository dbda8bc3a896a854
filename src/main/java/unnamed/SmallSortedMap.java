/*
 * Implements a map that keeps its smallest keys, up to maxSize of them, in a sorted list searched
 * by binary search, and any further keys in a TreeMap overflow. put and remove keep list keys
 * below overflow keys. A full list pushes its largest entry into the overflow, and removing from
 * the list pulls the smallest overflow entry back in. After makeImmutable, every mutator throws
 * UnsupportedOperationException through checkMutable. Keys must be Comparable, and any other key
 * fails with ClassCastException.
 */
package unnamed;

import java.util.Collections;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap extends AbstractMap {
    public static final int INDEX_NONE = 0;
    public final int maxSize;
    /**
     * Holds the sorted entries, at most maxSize of them. It starts as a shared empty list and is
     * replaced by an ArrayList on the first insert.
     */
    public List<ArrayEntry> arrayEntries;
    public Map overflow;
    /**
     * Descending view of the overflow TreeMap, set at the same time as the overflow in
     * getOverflowMap.
     */
    public Map descendingOverflow;
    public volatile EntrySetView entrySetView;
    public boolean readOnly;

    public SmallSortedMap(int i) {
        this.maxSize = i;
        this.arrayEntries = Collections.EMPTY_LIST;
        this.descendingOverflow = Collections.EMPTY_MAP;
        this.overflow = Collections.EMPTY_MAP;
    }

    /**
     * Calling this again does nothing. The overflow maps are wrapped as unmodifiable, while the
     * list is not wrapped and mutators are stopped by checkMutable instead.
     */
    public void makeImmutable() {
        if (this.readOnly) {
            return;
        }
        this.overflow = this.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.overflow);
        this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.descendingOverflow);
        this.readOnly = true;
    }

    /**
     * With maxSize 2 and the list [a, c], putting b finds insertion point 1, so c moves to the
     * overflow and the list becomes [a, b]. Putting d then finds point 2, which is not below
     * maxSize, so d goes straight to the overflow.
     */
    public final Object put(Comparable comparable, Object obj) {
        checkMutable();
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            // For an existing key, the value is replaced in place and the old value is returned.
            return this.arrayEntries.get(findIndex).setValue(obj);
        }
        checkMutable();
        if (this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
            this.arrayEntries = new ArrayList(this.maxSize);
        }
        int i = -(findIndex + 1);
        int i2 = this.maxSize;
        if (i >= i2) {
            return getOverflowMap().put(comparable, obj);
        }
        if (this.arrayEntries.size() == i2) {
            List list = this.arrayEntries;
            int i3 = i2 - 1;
            ArrayEntry arrayEntry = (ArrayEntry) list.remove(i3);
            getOverflowMap().put(arrayEntry.key, arrayEntry.value);
        }
        this.arrayEntries.add(i, new ArrayEntry(this, comparable, obj));
        return null;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.arrayEntries.isEmpty()) {
            this.arrayEntries.clear();
        }
        if (this.overflow.isEmpty()) {
            return;
        }
        this.overflow.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return findIndex(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    /**
     * Returns the list index of the key, or -(insertion point + 1) when the key is absent, for
     * example -1 for a key smaller than all others. The last entry is checked first, so appending
     * ascending keys costs one comparison.
     */
    public final int findIndex(Comparable comparable) {
        int size = this.arrayEntries.size();
        int i = size - 1;
        if (i >= 0) {
            int compareTo = comparable.compareTo(this.arrayEntries.get(i).key);
            if (compareTo > 0) {
                return -(size + 1);
            }
            if (compareTo == 0) {
                return i;
            }
        }
        int i2 = 0;
        while (i2 <= i) {
            int i3 = (i2 + i) / 2;
            int compareTo2 = comparable.compareTo(this.arrayEntries.get(i3).key);
            if (compareTo2 < 0) {
                i = i3 - 1;
            } else if (compareTo2 <= 0) {
                return i3;
            } else {
                i2 = i3 + 1;
            }
        }
        return -(i2 + 1);
    }

    /**
     * After an entry leaves the list, the overflow's smallest entry is appended to the end of the
     * list. The list stays sorted because overflow keys exceed list keys.
     */
    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object value = this.arrayEntries.remove(i).value;
        if (!this.overflow.isEmpty()) {
            Iterator it = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            List<ArrayEntry> list = this.arrayEntries;
            Comparable comparable = (Comparable) entry.getKey();
            Object value2 = entry.getValue();
            list.add(new ArrayEntry(this, comparable, value2));
            it.remove();
        }
        return value;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this);
        }
        return this.entrySetView;
    }

    /**
     * When both maps split their entries the same way, list entries are compared pairwise, and the
     * overflow maps are compared only when there is overflow. Different splits fall back to
     * comparing entry sets, different sizes give false, and any other map type goes to the
     * AbstractMap check.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SmallSortedMap) {
                SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
                int size = size();
                if (size == smallSortedMap.size()) {
                    int size2 = this.arrayEntries.size();
                    if (size2 == smallSortedMap.arrayEntries.size()) {
                        for (int i = 0; i < size2; i++) {
                            if (!((Map.Entry) this.arrayEntries.get(i)).equals((Map.Entry) smallSortedMap.arrayEntries.get(i))) {
                                return false;
                            }
                        }
                        return size2 != size ? this.overflow.equals(smallSortedMap.overflow) : true;
                    }
                    return entrySet().equals(smallSortedMap.entrySet());
                }
                return false;
            }
            return super.equals(obj);
        }
        return true;
    }

    /**
     * Replaces the empty placeholder with a TreeMap on first use and sets the descending view with
     * it. Because it calls checkMutable, it throws on a read-only map.
     */
    public final SortedMap getOverflowMap() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    public final void checkMutable() {
        if (!this.readOnly) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return this.arrayEntries.get(findIndex).value;
        }
        return this.overflow.get(comparable);
    }

    /**
     * Sums the hashes of the list entries and adds the overflow map's hash only when the overflow
     * is non-empty.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 < this.arrayEntries.size(); i2++) {
            i += this.arrayEntries.get(i2).hashCode();
        }
        if (this.overflow.size() > 0) {
            i += this.overflow.hashCode();
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return put((Comparable) obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int findIndex = findIndex(comparable);
        if (findIndex >= 0) {
            return removeArrayEntry(findIndex);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return this.arrayEntries.size() + this.overflow.size();
    }
}
