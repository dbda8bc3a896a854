package unnamed;

import java.util.List;

/**
 * One row the recommendations propose: its kind, its level among the rows of that kind (1 for
 * the first), the name it is about (a title, genre, person or category; empty when none) and
 * its scored entries, best first.
 */
public final class RowGroup {
    public final RowKind kind;
    public final int level;
    public final String name;
    public final List items;

    public RowGroup(RowKind kind, int level, String name, List items) {
        this.kind = kind;
        this.level = level;
        this.name = name;
        this.items = items;
    }

    public final String getTitle() {
        return this.name;
    }
}
