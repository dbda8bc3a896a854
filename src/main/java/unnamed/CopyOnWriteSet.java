/*
 * A set over a CopyOnWriteArrayList that keeps insertion order and holds no duplicates. Every
 * mutating method is synchronized on the set, so each check-then-change runs as one step. Reads
 * and iteration go straight to the list without locking and see its current snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CopyOnWriteSet extends AbstractSizedSet {
    public final CopyOnWriteArrayList items;

    public CopyOnWriteSet() {
        this(new CopyOnWriteArrayList());
    }

    public CopyOnWriteSet(CopyOnWriteArrayList items) {
        super(0);
        this.items = items;
    }

    @Override
    public final synchronized boolean add(Object o) {
        // addIfAbsent returns false and leaves the list unchanged when the element is already
        // present.
        return this.items.addIfAbsent(o);
    }

    @Override
    public final synchronized boolean addAll(Collection collection) {
        // An empty collection returns false at once, without copying the list.
        if (collection.isEmpty()) {
            return false;
        }
        // The HashSet holds the current items, so duplicates against the set and within the
        // argument are both dropped before one bulk append; e.g. set [a] plus [a, b, b] appends
        // only [b] and returns true.
        HashSet hashSet = new HashSet(this.items);
        Iterable iterable = (Iterable) collection;
        Collection<Object> arrayList = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (hashSet.add(next)) {
                arrayList.add(next);
            }
        }
        return this.items.addAll(arrayList);
    }

    @Override
    public final synchronized void clear() {
        this.items.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.items.contains(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // The iterator walks the snapshot taken when it is created, so later changes are not seen,
        // and its remove throws UnsupportedOperationException.
        return this.items.iterator();
    }

    @Override
    public final synchronized boolean remove(Object o) {
        return this.items.remove(o);
    }

    @Override
    public final synchronized boolean removeAll(Collection collection) {
        return this.items.removeAll(CollectionUtils.asCollection((Iterable) collection));
    }

    @Override
    public final synchronized boolean retainAll(Collection collection) {
        return this.items.retainAll(CollectionUtils.asCollection((Iterable) collection));
    }

    @Override
    public final int internalSize() {
        return this.items.size();
    }
}
