/*
 * Yields only those source elements whose key from keySelector has not appeared before, keeping
 * the first element for each key; the seen keys stay in a HashSet for the iterator's whole life.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.HashSet;
import java.util.Iterator;

public final class DistinctIterator extends StateIterator {
    public final Iterator source;
    public final Function1 keySelector;
    public final HashSet seenKeys;

    public DistinctIterator(Iterator iterator, Function1 function1) {
        this.source = iterator;
        this.keySelector = function1;
        this.seenKeys = new HashSet();
    }

    @Override
    public final void computeNext() {
        while (this.source.hasNext()) {
            Object next = this.source.next();
            Object key = this.keySelector.invoke(next);
            // add returns false for a repeated key, so a later duplicate is skipped; a null key
            // counts as a key like any other.
            if (this.seenKeys.add(key)) {
                this.value = next;
                this.state = 1;
                return;
            }
        }
        // Reached only after the source is exhausted; state 1 above is set only together with a
        // stored value.
        this.state = 2;
    }
}
