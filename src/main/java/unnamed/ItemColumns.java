package unnamed;

/**
 * The column arrays of one catalog block: one entry per item of the block (index = position in the
 * block). Genres are a bit mask over {@link #genreNames}; the label of an item is an index into
 * {@link #labels}.
 */
public final class ItemColumns {
    public final String[] titles;
    public final byte[] kinds;
    public final float[] ratings;
    public final short[] years;
    public final long[] genreMasks;
    public final String[] genreNames;
    public final byte[] labelIndexes;
    public final String[] labels;
    public final boolean[] adult;

    public ItemColumns(String[] titles, byte[] kinds, float[] ratings, short[] years, long[] genreMasks,
            String[] genreNames, byte[] labelIndexes, String[] labels, boolean[] adult) {
        this.titles = titles;
        this.kinds = kinds;
        this.ratings = ratings;
        this.years = years;
        this.genreMasks = genreMasks;
        this.genreNames = genreNames;
        this.labelIndexes = labelIndexes;
        this.labels = labels;
        this.adult = adult;
    }

    /** The label of item {@code i} as an index into {@link #labels}, or -1 when it has none. */
    public final int labelIndex(int i) {
        if (labelIndexes == null || i < 0 || i >= labelIndexes.length) {
            return -1;
        }
        return labelIndexes[i];
    }

    public final boolean isAdult(int i) {
        return adult != null && i >= 0 && i < adult.length && adult[i];
    }
}
