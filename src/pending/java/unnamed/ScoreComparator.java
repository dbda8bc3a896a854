package unnamed;

import java.util.Comparator;

/**
 * Orders entries by score, highest first. Integer.compare avoids the overflow that subtracting
 * scores could cause.
 */
public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ScoreEntry a = (ScoreEntry) o1;
        ScoreEntry b = (ScoreEntry) o2;
        return Integer.compare(b.score, a.score);
    }
}
