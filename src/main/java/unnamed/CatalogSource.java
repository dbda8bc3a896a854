package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The items of a VOD catalog, numbered by id: ids below {@link #extrasStart} lie in the blocks
 * (block b starts at {@code blockStarts[b]}), the ids from extrasStart on are the loaded entries
 * of {@link #extraItems}, in order.
 */
public final class CatalogSource implements IdResolver {
    public static final CatalogSource EMPTY = new CatalogSource(Collections.<CatalogBlock>emptyList(),
            Collections.<ChapterNode>emptyList());

    public final List<CatalogBlock> blocks;
    public final int[] blockStarts;
    public final int extrasStart;
    public final List<ChapterNode> extraItems;

    public CatalogSource(List<CatalogBlock> blocks, List<ChapterNode> extraItems) {
        this.blocks = blocks;
        this.extraItems = extraItems;
        this.blockStarts = new int[blocks.size()];
        int start = 0;
        for (int b = 0; b < blocks.size(); b++) {
            blockStarts[b] = start;
            start += blocks.get(b).size();
        }
        this.extrasStart = start;
    }

    /** The block holding {@code id}, or -1 for an id of the extra entries (or outside the blocks). */
    public final int blockOf(int id) {
        if (id < 0 || id >= extrasStart) {
            return -1;
        }
        int low = 0;
        int high = blockStarts.length - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (blockStarts[mid] <= id) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    public final int indexInBlock(int id, int block) {
        return id - blockStarts[block];
    }

    /** The loaded entry of {@code id} when it is one of the extra entries, else null. */
    public final ChapterNode extraItem(int id) {
        int index = id - extrasStart;
        return index >= 0 && index < extraItems.size() ? extraItems.get(index) : null;
    }

    /** The key of item {@code id}: its block key, or the order of its extra entry. */
    public final long keyOf(int id) {
        int block = blockOf(id);
        if (block >= 0) {
            return blocks.get(block).keys[indexInBlock(id, block)];
        }
        ChapterNode entry = extraItem(id);
        return entry != null ? entry.order : 0L;
    }

    @Override
    public final long resolve(int rank) {
        return keyOf(rank);
    }
}
