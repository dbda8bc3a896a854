package unnamed;

import java.util.Comparator;

/**
 * Order of a finished load's source rows: rows with a problem (a status other than NO_CHANNELS)
 * first, then the rows that gave more items.
 */
public final class SourceRowComparator implements Comparator<EpgProgress> {
    public final int kind;

    public SourceRowComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(EpgProgress a, EpgProgress b) {
        int byProblem = Boolean.compare(hasProblem(b), hasProblem(a));
        if (byProblem != 0) {
            return byProblem;
        }
        return Integer.compare(b.count.get(), a.count.get());
    }

    private static boolean hasProblem(EpgProgress progress) {
        return progress.status != null && progress.status != LoadStatus.NO_CHANNELS;
    }
}
