package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the elements of an ElementList in order (ParserFactory.createIterator). index is the
 * position of the element returned last, -1 before the first; the empty iterator has no list.
 */
public final class ElementIterator implements Iterator<ViewFactory> {
    public final ElementList list;
    public int index;

    public ElementIterator() {
        this(null);
    }

    public ElementIterator(ElementList list) {
        this.list = list;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.list != null && this.index + 1 < this.list.size;
    }

    @Override
    public final ViewFactory next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        return this.list.get(this.index);
    }
}
