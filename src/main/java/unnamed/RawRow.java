package unnamed;

import java.util.ArrayList;

/** One row of the VOD home screen: its key, section kind, title, tiles, the key of its "more" page, and style flags. */
public final class RawRow {
    public final String key;
    public final SectionKind kind;
    public final String title;
    public final ArrayList items;
    /** Key of the page that shows the whole section, or null. */
    public final String nextPage;
    /** Value 1: wide tiles; value 2: always offer the "more" tile. */
    public final int flags;

    public RawRow(String key, SectionKind kind, String title, ArrayList items, String nextPage, int flags) {
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.nextPage = nextPage;
        this.flags = flags;
    }
}
