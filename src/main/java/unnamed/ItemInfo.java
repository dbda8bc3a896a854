package unnamed;

import java.util.List;

/**
 * A catalog source as the VOD grid reads it: its items come in blocks (ranks blockStarts[i] up to
 * the next start), followed by loose extra items from rank extrasStart on.
 */
public final class ItemInfo implements IdResolver {
    public final List<ItemDetails> blocks;
    public final int[] blockStarts;
    public final int extrasStart;
    public final List<ChapterNode> extraItems;
    public final long[] keys;

    public ItemInfo(List<ItemDetails> blocks, int[] blockStarts, int extrasStart, List<ChapterNode> extraItems, long[] keys) {
        this.blocks = blocks;
        this.blockStarts = blockStarts;
        this.extrasStart = extrasStart;
        this.extraItems = extraItems;
        this.keys = keys;
    }

    /** The block that holds {@code rank}, or -1 when the rank is an extra item or outside. */
    public final int blockOf(int rank) {
        if (rank < 0 || rank >= this.extrasStart) {
            return -1;
        }
        int[] starts = this.blockStarts;
        int low = 0;
        int high = starts.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (starts[mid] <= rank) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }

    public final int indexInBlock(int rank, int block) {
        return rank - this.blockStarts[block];
    }

    /** The extra item at {@code rank}, or null when the rank lies in a block or past the end. */
    public final ChapterNode extraItem(int rank) {
        int index = rank - this.extrasStart;
        if (index < 0 || index >= this.extraItems.size()) {
            return null;
        }
        return this.extraItems.get(index);
    }

    public final long keyOf(int rank) {
        long[] ids = this.keys;
        return rank >= 0 && rank < ids.length ? ids[rank] : 0L;
    }

    @Override
    public final long resolve(int rank) {
        return keyOf(rank);
    }
}
