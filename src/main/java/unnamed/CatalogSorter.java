package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Orders the items of a catalog state for display, by the sort codes of the catalog screen
 * (SortableCatalogScreen.SORT_OPTIONS): "abc" and "cba" by title, "upl" newest upload first,
 * "prov" in the provider's order, "year" newest release first, "rate" highest rating first. Ties
 * fall back to title, then release year, except in provider order (as ChannelSortComparator orders
 * loaded entries). With a genre filter only items of that genre (compared without case) stay.
 */
public final class CatalogSorter {
    private CatalogSorter() {
    }

    /** The sort fields of one item, read from its block's columns or from its loaded entry. */
    static final class Row {
        final int id;
        final String title;
        final double rating;
        final int year;
        final long uploaded;

        Row(int id, String title, double rating, int year, long uploaded) {
            this.id = id;
            this.title = title != null ? title : "";
            this.rating = rating;
            this.year = year;
            this.uploaded = uploaded;
        }
    }

    /** The ids of state, filtered by genre (null for all) and ordered by sortOrder. */
    public static int[] sort(CatalogState state, String sortOrder, String genreFilter) {
        CatalogSource source = state.source;
        List<Row> rows = new ArrayList<>(state.ids.length);
        for (int id : state.ids) {
            int block = source.blockOf(id);
            if (block >= 0) {
                CatalogBlock item = source.blocks.get(block);
                ItemColumns columns = item.columns;
                int local = source.indexInBlock(id, block);
                if (genreFilter != null && !hasGenre(columns, local, genreFilter)) {
                    continue;
                }
                // Block items carry no upload time; their key grows with newer uploads.
                rows.add(new Row(id, columns.titles[local], columns.ratings[local], columns.years[local], item.keys[local]));
            } else {
                ChapterNode entry = source.extraItem(id);
                if (entry == null) {
                    continue;
                }
                EpgProgram metadata = entry.metadata;
                if (genreFilter != null && !hasGenre(metadata, genreFilter)) {
                    continue;
                }
                rows.add(new Row(id, metadata.prefix, metadata.ratingValue, metadata.releaseYear, metadata.reserved));
            }
        }
        String order = sortOrder != null ? sortOrder : "abc";
        Collections.sort(rows, (first, second) -> compare(order, first, second));
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = rows.get(i).id;
        }
        return ids;
    }

    static int compare(String order, Row first, Row second) {
        int result;
        switch (order) {
            case "cba":
                result = -MixedKeyComparator.compareNatural(first.title, second.title);
                break;
            case "upl":
                result = Long.compare(second.uploaded, first.uploaded);
                break;
            case "prov":
                return Integer.compare(first.id, second.id);
            case "rate":
                result = Double.compare(second.rating, first.rating);
                break;
            case "year":
                // Items without a release year go last.
                if (first.year == 0 || second.year == 0) {
                    result = first.year == second.year ? 0 : first.year == 0 ? 1 : -1;
                } else {
                    result = Integer.compare(second.year, first.year);
                }
                break;
            default:
                result = 0;
                break;
        }
        if (result == 0) {
            result = MixedKeyComparator.compareNatural(first.title, second.title);
        }
        if (result == 0) {
            result = Integer.compare(first.year, second.year);
        }
        return result;
    }

    static boolean hasGenre(ItemColumns columns, int local, String genre) {
        long mask = columns.genreMasks[local];
        String[] names = columns.genreNames;
        for (int bit = 0; bit < names.length && bit < 64; bit++) {
            if ((mask & 1L << bit) != 0L && genre.equalsIgnoreCase(names[bit])) {
                return true;
            }
        }
        return false;
    }

    static boolean hasGenre(EpgProgram metadata, String genre) {
        List<String> genres = metadata.genres;
        if (genres != null) {
            for (String name : genres) {
                if (genre.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return metadata.genre != null && genre.equalsIgnoreCase(metadata.genre);
    }
}
