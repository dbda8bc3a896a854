package unnamed;

/**
 * Where a catalog list of one category stood when its screen was left: the category, the genre
 * filter, the first shown position with its offset, and how many items the list had. The scroll
 * is restored only while the category and the item count are the same.
 */
public final class CatalogScrollState {
    public final String categoryId;
    public final String genre;
    public final int position;
    public final int offset;
    public final int itemCount;

    public CatalogScrollState(String categoryId, String genre, int position, int offset, int itemCount) {
        this.categoryId = categoryId;
        this.genre = genre;
        this.position = position;
        this.offset = offset;
        this.itemCount = itemCount;
    }
}
