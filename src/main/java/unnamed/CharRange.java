package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharRange implements Iterable, KMappedMarker {
    static {
        new CharRange('\u0001', '\0');
    }

    public final char start;
    public final char endInclusive;
    public final int step = 1;

    public CharRange(char start, char endInclusive) {
        this.start = start;
        this.endInclusive = (char) kotlin.internal.ProgressionUtilKt.getProgressionLastElement((int) start, (int) endInclusive, step);
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.start, this.endInclusive, step);
    }

    // all empty ranges are equal to each other
    public final boolean equals(Object other) {
        return other instanceof CharRange && (Comparisons.compare(start, endInclusive) > 0 && Comparisons.compare(((CharRange) other).start, ((CharRange) other).endInclusive) > 0 || (start == ((CharRange) other).start && endInclusive == ((CharRange) other).endInclusive));
    }

    public final int hashCode() {
        return Comparisons.compare(start, endInclusive) > 0 ? -1 : (31 * start + endInclusive);
    }

    public final String toString() {
        return start + ".." + endInclusive;
    }
}
