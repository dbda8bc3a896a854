/*
 * Set view backed by a HashIndexMap. Membership, size and iteration come from the map's keys, and
 * every change is made on the map. Bulk changes call checkIsMutable before touching any element,
 * and removal calls it before searching. EMPTY wraps the shared HashIndexMap.EMPTY instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ObjectSet extends AbstractSizedSet implements Serializable {
    public static final ObjectSet EMPTY;
    public final HashIndexMap map;

    static {
        HashIndexMap arrayMap = HashIndexMap.EMPTY;
        EMPTY = new ObjectSet(HashIndexMap.EMPTY);
    }

    public ObjectSet() {
        this(new HashIndexMap());
    }

    public ObjectSet(HashIndexMap arrayMap) {
        super(0);
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        // A non-negative index from addKey is reported as a change; a negative index is reported
        // as false.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // The iterator walks the keys of this backing map directly, with no copy made here.
        HashIndexMap arrayMap = this.map;
        arrayMap.getClass();
        return new KeyIterator(arrayMap);
    }

    @Override
    public final boolean remove(Object obj) {
        HashIndexMap arrayMap = this.map;
        arrayMap.checkIsMutable();
        // A negative index means the element is absent, and the set reports no change.
        int index = arrayMap.findKey(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeKeyAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override // unnamed.AbstractSizedSet
    public final int getSize() {
        return this.map.length;
    }
}
