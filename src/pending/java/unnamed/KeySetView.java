package unnamed;

import androidx.collection.ArrayMap;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of an ArrayMap's keys. Removal and clear write through to the map; adding always
 * throws.
 */
public final class KeySetView extends AbstractSizedSet {
    public final ArrayMap map;

    public KeySetView(ArrayMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator<>(this.map);
    }

    @Override
    public final boolean remove(Object object) {
        ArrayMap map = this.map;
        // Mutability is checked before the lookup, so the check runs even when the key is absent.
        map.checkMutable();
        int index = map.indexOfKey(object);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        // The size comes from the map's length field; this view keeps no count of its own.
        return this.map.length;
    }
}
