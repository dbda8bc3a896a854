/*
 * Presents a SmallSortedMap as a set of its entries that reads and writes through to the map
 * instead of holding its own. Iteration walks the map's array entries by index, then hands over to
 * the overflow map's entry iterator. Size, membership, add, remove and clear each go through the
 * map's own size, get, put, remove and clear.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** The entry set of a SmallSortedMap: the array entries in key order, then the overflow entries. */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;

    public EntrySetView(SmallSortedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Index of the last array entry returned; -1 before the first next(), and it keeps
            // rising while the overflow is walked, so remove() can tell the two phases apart.
            private int position = -1;
            private boolean nextCalledBeforeRemove;
            private Iterator overflowIterator;

            // Made on first use only; hasNext checks overflow emptiness first, so an empty
            // overflow never needs one built there.
            private Iterator overflow() {
                if (this.overflowIterator == null) {
                    this.overflowIterator = map.overflow.entrySet().iterator();
                }
                return this.overflowIterator;
            }

            @Override
            public boolean hasNext() {
                return this.position + 1 < map.arrayEntries.size() || (!map.overflow.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                this.nextCalledBeforeRemove = true;
                if (++this.position < map.arrayEntries.size()) {
                    return map.arrayEntries.get(this.position);
                }
                if (!overflow().hasNext()) {
                    throw new NoSuchElementException();
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                // Each remove() needs its own preceding next(); clearing the flag makes a second
                // remove() in a row throw.
                if (!this.nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                this.nextCalledBeforeRemove = false;
                map.checkMutable();
                if (this.position < map.arrayEntries.size()) {
                    // Post-decrement leaves position one below the removed index, so if later
                    // array entries shift down into the freed slot, the next call to next() still
                    // reaches the entry now sitting there.
                    map.removeArrayEntry(this.position--);
                } else {
                    overflow().remove();
                }
            }
        };
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object object) {
        // Matches on both key and value: the map's value for the key must equal the entry's, with
        // null equal only to null.
        Map.Entry entry = (Map.Entry) object;
        Object value = this.map.get(entry.getKey());
        Object other = entry.getValue();
        return value == other || (value != null && value.equals(other));
    }

    @Override
    public boolean add(Object object) {
        // An identical entry leaves the map untouched and returns false; otherwise put stores the
        // value, replacing any other value under that key.
        if (contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        this.map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object object) {
        Map.Entry entry = (Map.Entry) object;
        if (contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
