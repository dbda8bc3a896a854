/*
 * Each iterator() call reads the whole source into a new list and sorts it, so the sort runs again
 * per call and nothing is cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/** The elements of a sequence in the comparator's order, sorted when iterated (kotlin's Sequence.sortedWith; stable). */
public final class SortedSequence implements ElementIterable {
    public final ElementIterable source;
    public final Comparator comparator;

    public SortedSequence(ElementIterable source, Comparator comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator iterator() {
        ArrayList list = new ArrayList();
        Iterator it = source.iterator();
        // The source is read to its end before anything is returned, so an endless source never
        // yields an element.
        while (it.hasNext()) {
            list.add(it.next());
        }
        Collections.sort(list, comparator);
        return list.iterator();
    }
}
