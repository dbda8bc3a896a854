/*
 * Presents either an object array or a ViewGroup's children as an ElementIterable, choosing the
 * iterator from kind on each iterator() call.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

public final class IterableAdapter implements ElementIterable {

    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        final int kind = this.kind;
        final Object source = this.source;
        // Kind 0 expects an Object[] and any other kind a ViewGroup, so a mismatched source throws
        // ClassCastException at iteration, not at construction.
        switch (kind) {
            case 0: {
                final Object[] array = (Object[]) source;
                return new ArrayIterator(array);
            }
            default: {
                final ViewGroup viewGroup = (ViewGroup) source;
                return new ViewChildIterator(viewGroup);
            }
        }
    }
}
