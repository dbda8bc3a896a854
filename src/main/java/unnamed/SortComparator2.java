/*
 * Comparator whose ordering is chosen by kind: descending rank, first token, descending sort key
 * of the name, ascending Pair3 second value, descending score, ascending group index, or, by
 * default, descending chapter metadata extra.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The descending orderings pass obj2 first; ascending ones keep the arguments in order.
        switch (kind) {
            case 0:
                return ComparableUtils.compare(((RankedItem) obj2).rank, ((RankedItem) obj).rank);
            case 1:
                return ComparableUtils.compare((String) CollectionUtils.first(((Candidate) obj).tokens), (String) CollectionUtils.first(((Candidate) obj2).tokens));
            case 2:
                NamedSortEntry action = (NamedSortEntry) obj2;
                // Both names are cast to String and reduced to a sort key by StreamUtils2.sortKey
                // before being compared.
                return ComparableUtils.compare(StreamUtils2.sortKey((String) action.name), StreamUtils2.sortKey((String) ((NamedSortEntry) obj).name));
            case 3:
                return ComparableUtils.compare((Integer) ((Pair3) obj).second, (Integer) ((Pair3) obj2).second);
            case 4:
                return ComparableUtils.compare(((SortableItem) obj2).score, ((SortableItem) obj).score);
            case 5:
                return ComparableUtils.compare(((GroupItem) obj).index, ((GroupItem) obj2).index);
            // Every kind other than 0 to 5 uses this chapter ordering.
            default:
                return ComparableUtils.compare(((ChapterNode) obj2).metadata.extra, ((ChapterNode) obj).metadata.extra);
        }
    }
}
