/*
 * Orders TimeSegment values by ascending startTime, earliest first; every kind value takes the
 * single default branch.
 */
package unnamed;


import java.util.Comparator;

public final class SortComparator4 implements Comparator {
    public final int kind;

    public SortComparator4(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                TimeSegment segment = (TimeSegment) obj;
                TimeSegment segment2 = (TimeSegment) obj2;
                // Long.compare avoids the overflow that subtracting two long times could cause.
                return Long.compare(segment.startTime, segment2.startTime);
        }
    }
}
