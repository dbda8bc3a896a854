package unnamed;

/**
 * A VOD catalog held column by column: entry i is index i of every per-entry array, count
 * entries in all. itemIds hold the 64-bit FNV-1a hash of each entry's relative path; extraIds
 * hold each entry's genre bit mask (bit n = genres[n]). genres and countries are the shared
 * name tables of record format 3, empty in format 2.
 */
public final class Catalog {
    public final int count;
    public final long[] itemIds;
    public final int[] channelIndexes;
    public final int[] startOffsets;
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
    public final long[] extraIds;
    public final byte[] extraFlags;
    public final String[] genres;
    public final String[] countries;

    public Catalog(int count, long[] itemIds, int[] channelIndexes, int[] startOffsets, String[] titles, byte[] kinds,
                   short[] durations, short[] seasons, short[] episodes, String[] descriptions, int[] years, float[] ratings,
                   short[] ageLimits, byte[] flags, long[] extraIds, byte[] extraFlags, String[] genres, String[] countries) {
        this.count = count;
        this.itemIds = itemIds;
        this.channelIndexes = channelIndexes;
        this.startOffsets = startOffsets;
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
        this.extraIds = extraIds;
        this.extraFlags = extraFlags;
        this.genres = genres;
        this.countries = countries;
    }

    /** The index of the entry whose path hash is hash, or -1. */
    public final int indexOfHash(long hash) {
        for (int i = 0; i < this.count; i++) {
            if (this.itemIds[i] == hash) {
                return i;
            }
        }
        return -1;
    }
}
