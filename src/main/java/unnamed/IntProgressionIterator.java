/*
 * Steps through an int progression, holding the next value and a flag that turns false once the
 * final element has been returned.
 */
package unnamed;

import java.util.NoSuchElementException;

/** The iterator of an {@link IntProgression} (as kotlin.ranges.IntProgressionIterator); hasNext is read directly by callers. */
public final class IntProgressionIterator extends IntIteratorNext {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        // An empty progression starts on last with the flag false, so the first nextInt throws.
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // The final element is returned once and clears the flag; next then stays on it, so a
        // later call throws.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
