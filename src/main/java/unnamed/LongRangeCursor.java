/*
 * Walks the inclusive range start..end, one step per next(). current begins at start - 1 so the
 * first next() reaches start, and checkBounds throws unless current is inside the range.
 */
package unnamed;

public abstract class LongRangeCursor implements StepCursor {
    public final long end;
    public long current;
    public final long start;

    public LongRangeCursor(long start, long end) {
        this.start = start;
        this.end = end;
        this.current = start - 1;
    }

    public final void checkBounds() {
        long position = this.current;
        if (position >= this.start && position <= this.end) {
            return;
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final boolean next() {
        // For 3..5, next() is true at 3, 4 and 5, and false at 6.
        return !((this.current += 1L) > this.end);
    }
}
