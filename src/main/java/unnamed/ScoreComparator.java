package unnamed;

import java.util.Comparator;

/**
 * Orders entries by score, highest first. Long.compare avoids the overflow that subtracting
 * scores could cause.
 */
public final class ScoreComparator implements Comparator {
    public final int kind;

    public ScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ScoredCandidate a = (ScoredCandidate) o1;
        ScoredCandidate b = (ScoredCandidate) o2;
        return Long.compare(b.score, a.score);
    }
}
