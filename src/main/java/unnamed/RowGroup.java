package unnamed;

import java.util.List;

/**
 * One recommendation row as the ranker builds it: its kind, its place among the rows of that kind
 * (1 for the first), the name it is about (a title, genre, person or category; empty for the
 * general fresh row) and the picked entries, best first.
 */
public final class RowGroup {
    public final RowKind kind;
    public final int level;
    public final String name;
    public final List<ScoredEntry> items;

    public RowGroup(RowKind kind, int level, String name, List<ScoredEntry> items) {
        this.kind = kind;
        this.level = level;
        this.name = name;
        this.items = items;
    }

    /**
     * The row's id: "rec:", the kind in lower case, level and name (e.g. "rec:genre/1/drama"), so
     * it stays the same while the same row is built. RecommendationCache tells the recommendation
     * rows apart by the "rec:" prefix and counts them by the kind after it.
     */
    public final String getTitle() {
        return "rec:" + kind.name().toLowerCase(java.util.Locale.ROOT) + "/" + level + "/" + name;
    }
}
