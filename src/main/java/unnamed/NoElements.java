/*
 * Gives one shared sequence, and each of its iterators reports no next element.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** The empty sequence (as kotlin.sequences.EmptySequence). */
public final class NoElements implements ElementIterable {
    public static final NoElements INSTANCE = new NoElements();

    /**
     * Private, so INSTANCE stays the only object.
     */
    private NoElements() {
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
