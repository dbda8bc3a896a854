package unnamed;

import java.util.Comparator;

public final class AgeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // watched entries are treated as 30 days older so they are evicted first
        CatalogEntry catalogEntry = (CatalogEntry) a;
        Long first = Long.valueOf(catalogEntry.updatedAt - (catalogEntry.finished ? 2592000L : 0L));
        CatalogEntry catalogEntry2 = (CatalogEntry) b;
        return ComparableUtils.compareValues(first, Long.valueOf(catalogEntry2.updatedAt - (catalogEntry2.finished ? 2592000L : 0L)));
    }
}
