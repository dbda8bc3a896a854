package unnamed;

import com.google.android.exoplayer2.ui.a$b;

import java.util.Comparator;

public final class SortComparator4 implements Comparator {
    public final int kind;

    public SortComparator4(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                a$b first = (a$b) obj;
                a$b second = (a$b) obj2;
                // Kind 0 sorts by b descending (the arguments are swapped), then by c and d
                // ascending.
                int compare = Integer.compare(second.b, first.b);
                if (compare == 0) {
                    compare = first.c.compareTo(second.c);
                    if (compare == 0) {
                        return first.d.compareTo(second.d);
                    }
                }
                return compare;
            default:
                // Every other kind orders TimeSegments by start time ascending; equal starts
                // compare as 0.
                TimeSegment segment = (TimeSegment) obj;
                TimeSegment segment2 = (TimeSegment) obj2;
                return Long.compare(segment.startTime, segment2.startTime);
        }
    }
}
