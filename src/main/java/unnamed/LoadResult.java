/*
 * Holds one finished archive load: the items to list, plus identity maps from each item to its
 * index in filter and to its marked flag. Lookups compare references, so only the exact objects
 * held in items are found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public final class LoadResult {
    public final FilteredIndex filter;
    public final IdentityHashMap<MediaTrack2, Boolean> marked;
    public final IdentityHashMap<MediaTrack2, Integer> positions;
    public final ArrayList<MediaTrack2> items;

    public LoadResult(FilteredIndex filter, ArrayList<MediaTrack2> arrayList, IdentityHashMap<MediaTrack2, Integer> identityHashMap, IdentityHashMap<MediaTrack2, Boolean> identityHashMap2) {
        this.filter = filter;
        this.items = arrayList;
        this.positions = identityHashMap;
        this.marked = identityHashMap2;
    }
}
