package unnamed;

/**
 * The stored size in bytes of one column of a catalog's item index, as the storage report lists
 * it: column 1 is the posters, 2 the lengths, 3 the age limits, 4 the seasons, 5 the episodes and
 * 6 the people.
 */
public final class ColumnSize {
    public final int column;
    public final long size;

    public ColumnSize(int column, long size) {
        this.column = column;
        this.size = size;
    }
}
