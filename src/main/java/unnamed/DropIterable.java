/*
 * A lazy view that skips the first count elements of a sequence; its iterator discards them only
 * on the first hasNext or next call. take and drop add their offset to count and wrap the source,
 * not this view, so drop(2).drop(3) is one DropIterable of count 5 over the source.
 */
package unnamed;

import java.util.Iterator;

/** A sequence without its first count elements. */
public final class DropIterable<T> implements DropTakeIterable<T> {
    public final ElementIterable<T> sequence;
    public final int count;

    public DropIterable(ElementIterable<T> sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
    }

    @Override
    public final ElementIterable<T> take(int n) {
        // Example: count 3, take(4) is a SubIterable over the source from 3 to 7; only if count +
        // n overflows int to a negative value does it wrap this view instead.
        int end = this.count + n;
        return end < 0 ? new TakeIterable<>(this, n) : new TakeIterable.SubIterable<>(this.sequence, this.count, end);
    }

    @Override
    public final ElementIterable<T> drop(int n) {
        int next = this.count + n;
        return next < 0 ? new DropIterable<>(this, n) : new DropIterable<>(this.sequence, next);
    }

    @Override
    public final Iterator<T> iterator() {
        final Iterator<T> source = this.sequence.iterator();
        return new Iterator<T>() {
            // Each iterator keeps its own counter, so every new iteration skips again from the
            // start.
            private int left = DropIterable.this.count;

            private void skip() {
                // Stops early when the source is shorter than count, after which hasNext is false.
                while (this.left > 0 && source.hasNext()) {
                    source.next();
                    this.left--;
                }
            }

            @Override
            public boolean hasNext() {
                skip();
                return source.hasNext();
            }

            @Override
            public T next() {
                skip();
                return source.next();
            }
        };
    }
}
