/*
 * Walks a whole view hierarchy depth-first, returning each view before its descendants. The
 * current iterator covers one level, and parents stacks the iterators of the enclosing levels, so
 * traversal resumes where it left off once a subtree ends.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ViewTreeIterator implements Iterator<View>, KMappedMarker {
    public final ArrayList<Iterator<View>> parents = new ArrayList<>();
    public Iterator<View> current;

    public ViewTreeIterator(ViewChildIterator children) {
        this.current = children;
    }

    @Override
    public final boolean hasNext() {
        // Exhausted levels are popped eagerly in next, so checking only the current iterator is
        // enough.
        return this.current.hasNext();
    }

    @Override
    public final View next() {
        View view = (View) this.current.next();
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        ViewChildIterator viewChildIterator = viewGroup != null ? new ViewChildIterator(viewGroup) : null;
        ArrayList<Iterator<View>> parents = this.parents;
        // A leaf or an empty group is not descended into; instead, finished levels are unwound,
        // e.g. for root [A[a1], B] the order is A, a1, B.
        if (viewChildIterator == null || !viewChildIterator.hasNext()) {
            while (!this.current.hasNext() && (!parents.isEmpty())) {
                this.current = (Iterator) CollectionUtils.last(parents);
                if (parents.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                parents.remove(parents.size() - 1);
            }
        } else {
            parents.add(this.current);
            this.current = viewChildIterator;
        }
        return view;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
