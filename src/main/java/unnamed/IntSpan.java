/*
 * Closed integer range first..last built on IntProgression, whose equality, hashing and text look
 * only at the two endpoints.
 */
package unnamed;

public final class IntSpan extends IntProgression {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan() {
        super(1, 6, 1);
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntSpan) {
            // Any two empty spans are equal, for example 3..2 and 5..1; this matches hashCode
            // returning -1 for every empty span.
            if (isEmpty() && ((IntSpan)other).isEmpty()) {
                return true;
            }
            return first == ((IntSpan)other).first && last == ((IntSpan)other).last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) return -1;
        // For example, 1..6 hashes to 31 * 1 + 6 = 37.
        return 31 * first + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    public IntSpan(int start, int end, int step) {
        super(start, end, step);
    }
}
