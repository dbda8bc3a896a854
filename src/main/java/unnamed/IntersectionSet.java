/*
 * A live view of the elements present in both backing sets. Nothing is copied: every query
 * consults both sets, so later changes to either set show up immediately.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSet extends java.util.AbstractSet {
    public final Set first;
    public final Set second;

    public IntersectionSet(Set set, Set set2) {
        first = set;
        second = set2;
    }

    @Override
    public final boolean contains(Object obj) {
        return first.contains(obj) && second.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return first.containsAll(collection) && second.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        // Empty exactly when the two sets share no element.
        return Collections.disjoint(second, first);
    }

    @Override
    public final Iterator iterator() {
        // IntersectionIterator receives this view itself rather than a snapshot of it.
        return new IntersectionIterator(this);
    }

    @Override
    public final int size() {
        // Counts by scanning all of first and probing second, so each call costs a full pass. With
        // first {1, 2, 3} and second {2, 3, 4}, size returns 2.
        Set leftSet = this.first;
        int count = 0;
        for (Object obj : leftSet) {
            if (this.second.contains(obj)) {
                count++;
            }
        }
        return count;
    }
}
