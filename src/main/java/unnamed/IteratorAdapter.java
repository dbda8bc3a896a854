/*
 * Final subclass of IteratorWrapper that only passes the iterator to the superclass.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends IteratorWrapper {
    public IteratorAdapter(Iterator iterator) {
        super(iterator);
    }
}
