/*
 * Base iterator whose remove throws UnsupportedOperationException for every kind value. Subclasses
 * supply hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    public final int kind;

    public UnmodifiableIterator(int kind) {
        this.kind = kind;
    }

    public final void remove() {
        switch(kind) {
            case 0:
                UnsupportedOperationException ex = new UnsupportedOperationException();
                throw ex;

            default:
                UnsupportedOperationException ex1 = new UnsupportedOperationException();
                throw ex1;
        }
    }
}
