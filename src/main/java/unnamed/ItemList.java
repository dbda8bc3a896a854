package unnamed;

import java.util.Arrays;

/**
 * One source's items as the recommendations rank them: the source's catalog with, per item, its
 * source type (0 for an item that takes no part), its kind and its category, the names behind the
 * catalog's term bits, genre indexes and categories, and the hashed tags of the items (null when
 * the source has none).
 */
public final class ItemList {
    /** The hashed tags of each item: those of item i are values[starts[i] .. starts[i + 1] - 1], sorted. */
    public static final class TagIndex {
        public final int[] starts;
        public final int[] values;

        public TagIndex(int[] starts, int[] values) {
            this.starts = starts;
            this.values = values;
        }

        /** How many of the hashes item i has. */
        public final int countMatches(int i, int[] hashes) {
            int from = this.starts[i];
            int to = this.starts[i + 1];
            int count = 0;
            for (int hash : hashes) {
                if (Arrays.binarySearch(this.values, from, to, hash) >= 0) {
                    count++;
                }
            }
            return count;
        }
    }

    public final Catalog catalog;
    public final byte[] sourceTypes;
    public final byte[] types;
    public final int[] itemCategories;
    public final String[] terms;
    public final String[] genres;
    public final String[] categories;
    public final int[] categoryIds;
    public final TagIndex tags;

    public ItemList(Catalog catalog, byte[] sourceTypes, int[] itemCategories, String[] categories, int[] categoryIds, TagIndex tags) {
        this.catalog = catalog;
        this.sourceTypes = sourceTypes;
        this.types = catalog.kinds;
        this.itemCategories = itemCategories;
        this.terms = catalog.terms;
        this.genres = catalog.genres;
        this.categories = categories;
        this.categoryIds = categoryIds;
        this.tags = tags;
    }

    /** The item's index in categories, -1 when it has none. */
    public final int getSecondaryIndex(int i) {
        return this.itemCategories[i];
    }
}
