/*
 * A read-only view of a LazyStringArrayList. Reads go through to the backing list, so later
 * changes to it show up here. add, set and remove fall back to AbstractList, which throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class LazyStringListView extends AbstractList implements RandomAccess, RawStringList {
    public final LazyStringArrayList list;

    public LazyStringListView(LazyStringArrayList lazyStringArrayList) {
        super();
        list = lazyStringArrayList;
    }

    @Override
    public final RawStringList unmodifiableView() {
        return this;
    }

    @Override
    public final Object getRaw(int i) {
        return list.list.get(i);
    }

    @Override
    public final Object get(int i) {
        // Reading through the backing list's get lets decoded strings be cached there.
        return list.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new ReadOnlyStringListIterator(this, i);
    }

    @Override
    public final List<?> rawElements() {
        // Raw elements come from the backing ArrayList, wrapped so they cannot be changed through
        // this view.
        return Collections.unmodifiableList(list.list);
    }

    @Override
    public final int size() {
        return list.size();
    }
}
