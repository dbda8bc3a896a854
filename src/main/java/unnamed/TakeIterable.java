/*
 * Lazily limits a sequence to its first count elements, with SubIterable for an index range. take
 * and drop build new views over the same source rather than copying elements. Each iterator() call
 * opens a fresh source iterator, so nothing is read until iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The first count elements of a sequence. */
public final class TakeIterable<T> implements DropTakeIterable<T> {
    public final ElementIterable<T> sequence;
    public final int count;

    public TakeIterable(ElementIterable<T> sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        // The fields are set before this check; a negative n passed to take also reaches it and
        // throws.
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
    }

    @Override
    public final ElementIterable<T> take(int n) {
        // A limit at or above count changes nothing, so this view is reused; take(3) on count 5
        // gives a new view of 3.
        return n >= this.count ? this : new TakeIterable<>(this.sequence, n);
    }

    @Override
    public final ElementIterable<T> drop(int n) {
        if (n >= this.count) {
            // Dropping every counted element leaves nothing; the double cast reuses the single
            // empty instance for any element type.
            return (ElementIterable<T>) (ElementIterable) EmptyIterable.INSTANCE;
        }
        // Keeps indexes n up to count: drop(2) on count 5 reads source elements 2, 3 and 4.
        return new SubIterable<>(this.sequence, n, this.count);
    }

    @Override
    public final Iterator<T> iterator() {
        final Iterator<T> source = this.sequence.iterator();
        return new Iterator<T>() {
            // left counts down from count; hasNext also asks the source, so a shorter source ends
            // early.
            private int left = TakeIterable.this.count;

            @Override
            public boolean hasNext() {
                return this.left > 0 && source.hasNext();
            }

            @Override
            public T next() {
                if (this.left == 0) {
                    throw new NoSuchElementException();
                }
                this.left--;
                return source.next();
            }
        };
    }

    /** The elements from startIndex (inclusive) to endIndex (exclusive) of a sequence. */
    static final class SubIterable<T> implements DropTakeIterable<T> {
        final ElementIterable<T> sequence;
        final int startIndex;
        final int endIndex;

        SubIterable(ElementIterable<T> sequence, int startIndex, int endIndex) {
            this.sequence = sequence;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        public ElementIterable<T> take(int n) {
            // The length is endIndex minus startIndex: take(2) on range 2..5 gives 2..4.
            return n >= this.endIndex - this.startIndex ? this : new SubIterable<>(this.sequence, this.startIndex, this.startIndex + n);
        }

        @Override
        public ElementIterable<T> drop(int n) {
            if (n >= this.endIndex - this.startIndex) {
                return (ElementIterable<T>) (ElementIterable) EmptyIterable.INSTANCE;
            }
            // drop(1) on 2..5 gives 3..5, still indexed over the original sequence.
            return new SubIterable<>(this.sequence, this.startIndex + n, this.endIndex);
        }

        @Override
        public Iterator<T> iterator() {
            final Iterator<T> source = this.sequence.iterator();
            return new Iterator<T>() {
                private int position;

                private void skip() {
                    // Skipping waits for the first hasNext or next, and stops early if the source
                    // runs out before startIndex.
                    while (this.position < SubIterable.this.startIndex && source.hasNext()) {
                        source.next();
                        this.position++;
                    }
                }

                @Override
                public boolean hasNext() {
                    skip();
                    return this.position < SubIterable.this.endIndex && source.hasNext();
                }

                @Override
                public T next() {
                    skip();
                    // Reaching endIndex ends the range even when the source has more.
                    if (this.position >= SubIterable.this.endIndex) {
                        throw new NoSuchElementException();
                    }
                    this.position++;
                    return source.next();
                }
            };
        }
    }
}
