package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.internal.ProgressionUtilKt;

/** A progression of ints from first to last (inclusive) by step, as kotlin.ranges.IntProgression. */
public class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    public final boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IntIteratorNext() {
            private int next = IndexRange.this.first;
            private boolean hasNext = !IndexRange.this.isEmpty();

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public int nextInt() {
                if (!this.hasNext) {
                    throw new NoSuchElementException();
                }
                int value = this.next;
                if (value == IndexRange.this.last) {
                    this.hasNext = false;
                } else {
                    this.next += IndexRange.this.step;
                }
                return value;
            }
        };
    }
}
