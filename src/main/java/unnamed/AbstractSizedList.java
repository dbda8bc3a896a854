/*
 * Maps List's size() and remove(int) onto abstract getCount() and removeAt(int), and makes both
 * final, so subclasses implement the count and removal pair plus AbstractList's get.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractSizedList extends AbstractList implements List, IndexedCollection {
    public AbstractSizedList() {
    }

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    @Override
    public final int size() {
        return this.getCount();
    }

    public abstract int getCount();

    public abstract Object removeAt(int index);

    public AbstractSizedList(int i) {
    }
}
