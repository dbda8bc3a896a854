package unnamed;

import java.util.AbstractList;

import kotlin.Pair;

/**
 * The items of a catalog list as the jump dialog lists them: entry i pairs the title of ids[i] with
 * the position i. Titles are read from the source's blocks (or its extra entries) when asked for.
 */
public final class CatalogJumpEntries extends AbstractList<Pair> {
    public final CatalogSource source;
    public final int[] ids;

    public CatalogJumpEntries(CatalogSource source, int[] ids) {
        this.source = source;
        this.ids = ids;
    }

    @Override
    public final Pair get(int index) {
        return new Pair(titleOf(ids[index]), index);
    }

    @Override
    public final int size() {
        return ids.length;
    }

    public final String titleOf(int id) {
        int block = source.blockOf(id);
        if (block >= 0) {
            String title = source.blocks.get(block).columns.titles[source.indexInBlock(id, block)];
            return title != null ? title : "";
        }
        ChapterNode entry = source.extraItem(id);
        String title = entry != null && entry.metadata != null ? entry.metadata.prefix : null;
        return title != null ? title : "";
    }
}
