/*
 * Stores the end and start of two spans and reports whether a chosen span covers more than one
 * unit.
 */
package unnamed;

public final class SpanPair {
    public final int firstEnd;
    public final int firstStart;
    public final int secondEnd;
    public final int secondStart;

    public SpanPair(int firstEnd, int firstStart, int secondEnd, int secondStart) {
        this.firstEnd = firstEnd;
        this.firstStart = firstStart;
        this.secondEnd = secondEnd;
        this.secondStart = secondStart;
    }

    /**
     * Role 1 reads the first span and any other role reads the second; for example, end 5 and
     * start 3 give a size of 2, so the result is true.
     */
    public final boolean hasMultiple(int roleType) {
        int size = (roleType == 1)
                ? firstEnd - firstStart
                : secondEnd - secondStart;
        return size > 1;
    }
}
