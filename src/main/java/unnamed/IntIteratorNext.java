package unnamed;

import java.util.Iterator;

/** An iterator over ints that hands out unboxed values (as kotlin.collections.IntIterator). */
public abstract class IntIteratorNext implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
