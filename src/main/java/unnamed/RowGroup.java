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

    /** The row's id: kind, level and name, so it stays the same while the same row is built. */
    public final String getTitle() {
        return kind.name() + "/" + level + "/" + name;
    }
}
