package unnamed;

import java.util.List;

/**
 * A row a home-row provider offers (ResultListProvider.listFor): id, kind, title, tiles, the key
 * of its "more" page, its place among the rows, whether it only holds placeholders, and its style
 * flags. CategoryManager orders and filters these into RawRows.
 */
public final class ArchiveSection {
    public final String id;
    public final SectionKind kind;
    public final String title;
    public final List<ItemState> items;
    public final String actionKey;
    public final int order;
    public final boolean placeholder;
    public final int style;

    /** Bits of mask mark the arguments left at their defaults: 16 actionKey (null), 64 placeholder (false), 128 style (0). */
    public ArchiveSection(String id, SectionKind kind, String title, List items, String actionKey, int order, boolean placeholder, int style, int mask) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.actionKey = (mask & 16) != 0 ? null : actionKey;
        this.order = order;
        this.placeholder = (mask & 64) != 0 ? false : placeholder;
        this.style = (mask & 128) != 0 ? 0 : style;
    }
}
