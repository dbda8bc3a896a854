/*
 * Yields a source's items after mapping each one and sorting the results with the given
 * comparator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedIterable implements ElementIterable {
    public final MappedSource source;
    public final Comparator<Object> comparator;

    public SortedIterable(MappedSource source, Comparator comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Every iterator() call rebuilds and re-sorts a new list. The returned iterator walks that
        // snapshot, so later changes to the source do not affect it, and each call pays the full
        // map-and-sort cost again.
        ArrayList destination = new ArrayList();
        MappedSource mappedGroupList = source;
        Iterator iterator = mappedGroupList.items.iterator();
        while (iterator.hasNext()) {
            destination.add(mappedGroupList.transform.invoke(iterator.next()));
        }
        ListSorter.sort(destination, comparator);
        return destination.iterator();
    }
}
