package unnamed;

import java.util.Set;

/**
 * Three sets of keys a catalogue lookup matches against (first: tree paths, second: names or ids,
 * third: ids) and the time it was made.
 */
public final class LookupTriple {
    public final Set<String> first;
    public final Set<String> second;
    public final Set<String> third;
    public final long time;

    public LookupTriple(Set<String> first, Set<String> second, Set<String> third, long time) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
    }

    /** A copy with the given fields; a set bit of keep (1 first, 2 second, 4 third, 8 time) keeps the source's field. */
    public static LookupTriple copyWith(LookupTriple source, Set<String> first, Set<String> second, Set<String> third, long time, int keep) {
        return new LookupTriple((keep & 1) != 0 ? source.first : first,
                (keep & 2) != 0 ? source.second : second,
                (keep & 4) != 0 ? source.third : third,
                (keep & 8) != 0 ? source.time : time);
    }
}
