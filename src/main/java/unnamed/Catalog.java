package unnamed;

/**
 * The packed item index of one VOD source, one array per field with item i at index i of each
 * (as written in record formats 2 and 3). An item's id is the 64-bit FNV-1a hash of its
 * relative path (or name); nodeIndices holds the folder node it is listed in and positions its
 * place in that folder's listing. Format 3 adds two tables: termMasks[i] has bit j set when the item has term terms[j]
 * (bits 0..62), and genreIndexes[i] is the index of its genre in genres (the tables stay empty in
 * format 2, where both fields are 0).
 */
public final class Catalog {
    public final int count;
    public final long[] itemIds;
    public final int[] nodeIndices;
    public final int[] positions;
    public final String[] titles;
    public final byte[] kinds;
    public final short[] durations;
    public final short[] seasons;
    public final short[] episodes;
    public final String[] descriptions;
    public final int[] years;
    public final float[] ratings;
    public final short[] ageLimits;
    public final byte[] flags;
    public final long[] termMasks;
    public final byte[] genreIndexes;
    public final String[] terms;
    public final String[] genres;
    /**
     * When each item was added, in epoch seconds (the recommendations' fresh rows read it).
     * CatalogBuilder fills it when it builds the catalog; record formats 2 and 3 carry no such
     * field, so in a catalog read back it stays 0 and no item counts as fresh.
     */
    public final int[] timestamps;
    /**
     * The key CombinedAction's item test (a kind nothing in this copy builds) groups seen items
     * under; nothing in this copy sets it.
     */
    public Object category;

    public Catalog(int count, long[] itemIds, int[] nodeIndices, int[] positions, String[] titles, byte[] kinds, short[] durations, short[] seasons, short[] episodes, String[] descriptions, int[] years, float[] ratings, short[] ageLimits, byte[] flags, long[] termMasks, byte[] genreIndexes, String[] terms, String[] genres) {
        this.count = count;
        this.itemIds = itemIds;
        this.nodeIndices = nodeIndices;
        this.positions = positions;
        this.titles = titles;
        this.kinds = kinds;
        this.durations = durations;
        this.seasons = seasons;
        this.episodes = episodes;
        this.descriptions = descriptions;
        this.years = years;
        this.ratings = ratings;
        this.ageLimits = ageLimits;
        this.flags = flags;
        this.termMasks = termMasks;
        this.genreIndexes = genreIndexes;
        this.terms = terms;
        this.genres = genres;
        this.timestamps = new int[count];
    }

    /** The item's index in genres, -1 when the catalog has no such entry. */
    /**
     * Whether item i may be offered, and whether it is hidden (ScheduledRefresh picks the items to
     * refresh by them). What they test is lost in this copy: they refuse.
     */
    public final boolean isValid(int i) {
        throw new IllegalStateException("Catalog.isValid is lost in this copy");
    }

    public final boolean isHidden(int i) {
        throw new IllegalStateException("Catalog.isHidden is lost in this copy");
    }

    public final int getPrimaryIndex(int i) {
        int index = this.genreIndexes[i] & 255;
        return index < this.genres.length ? index : -1;
    }

    /** The item whose id is the hash, -1 when there is none. */
    public final int indexOfHash(long hash) {
        long[] ids = this.itemIds;
        for (int i = 0; i < this.count; i++) {
            if (ids[i] == hash) {
                return i;
            }
        }
        return -1;
    }
}
