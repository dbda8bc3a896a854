/*
 * Lazy iterator whose subclasses implement computeNext to set value with state 1, or state 2 when
 * exhausted. hasNext and next call computeNext at most once per element and cache the result until
 * next consumes it. Read-only: remove always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public abstract class StateIterator implements Iterator, KMappedMarker {
    // 0 = not computed, 1 = value ready, 2 = done, 3 = failed / computing
    public int state;
    public Object value;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (state == 0) {
            // Setting state 3 first means a computeNext that throws or leaves state unchanged
            // leaves the iterator failed.
            this.state = 3;
            computeNext();
            return this.state == 1;
        }
        if (state == 1) {
            return true;
        }
        if (state == 2) {
            return false;
        }

        String message = "hasNext called when the iterator is in the FAILED state.";
        DispatchingAction.throwIllegalArgumentMessage(message);

        return false;
    }

    @Override
    public final Object next() {
        if (state == 1) {
            this.state = 0;
            return value;
        }
        if (state != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return value;
            }
        }
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
