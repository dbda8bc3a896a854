package unnamed;

import java.util.Comparator;

/**
 * Orders catalogue items given as (snapshot, item index) pairs, kind 7: the best rated first
 * (BrowseLoadTask's top rated list).
 */
public final class PairComparator implements Comparator<Object> {
    public final int kind;

    public PairComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Pair3 first = (Pair3) a;
        Pair3 second = (Pair3) b;
        float ratingA = ((CatalogTreeSnapshot) first.first).lookup.ratings[((Number) first.second).intValue()];
        float ratingB = ((CatalogTreeSnapshot) second.first).lookup.ratings[((Number) second.second).intValue()];
        return Float.compare(ratingB, ratingA);
    }
}
