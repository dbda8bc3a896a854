/*
 * Walks the catalogs of AppState2.index in map order and collects the item indices that pass a
 * term-mask, validity, visibility and kind filter. For the first catalog with enough matches, it
 * resolves six picked items through SnapshotCache and refreshes each one as a ChapterNode in the
 * tree index. After the loop, whether or not any catalog qualified, it asks CategoryManager for a
 * rebuild with flag 2.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Refreshes six evenly spaced matching items of the first catalog that has at least 18 of them.
public final class ScheduledRefresh implements Function0 {
    public static final ScheduledRefresh INSTANCE = new ScheduledRefresh();

    @Override
    public final Object invoke() {
        TreeIndex treeIndex = AppState2.index;
        for (CatalogTreeSnapshot entry : treeIndex.catalogs.values()) {
            Catalog catalog = entry.lookup;
            String[] names = catalog.terms;
            if (names.length == 0) {
                continue;
            }
            // The tested bit is 2 when the catalog has at least three terms, and otherwise the
            // last term's bit. Example: with two terms, bit 1 is tested.
            int bitIndex = Math.min(2, names.length - 1);
            IntProgression intProgression = Ranges.untilRange(0, catalog.count);
            ArrayList arrayList = new ArrayList();
            Iterator it = intProgression.iterator();
            while (((IntProgressionIterator) it).hasNext) {
                Object ConsCellList = it.next();
                int intValue = ((Number) ConsCellList).intValue();
                if ((catalog.termMasks[intValue] & (1L << bitIndex)) != 0L && catalog.isValid(intValue) && !catalog.isHidden(intValue) && catalog.kinds[intValue] == Defaults3.flags) {
                    arrayList.add(ConsCellList);
                }
            }
            if (arrayList.size() < 18) continue;
            // Example: 20 matches give a step of 3, which picks list positions 0, 3, 6, 9, 12 and
            // 15. The minimum of 18 keeps the step at 3 or more, so the six picks are distinct.
            int step = arrayList.size() / 6;
            SnapshotCache snapshotCache = SnapshotCache.instance;
            int[] iArr = new int[6];
            for (int i = 0; i < 6; i++) {
                iArr[i] = ((Number) arrayList.get(i * step)).intValue();
            }
            ArrayList nonNullList = (ArrayList) ArrayUtils.nonNullList(SnapshotCache.resolveItems(snapshotCache, entry, iArr, null, 12));
            int size = nonNullList.size();
            for (int i = 0; i < size; i++) {
                treeIndex.refreshNode((ChapterNode) nonNullList.get(i), 3600, 3600, true, 1, 1);
            }
            nonNullList.size();
            // Stops after the first catalog that reaches the refresh step.
            break;
        }
        CopyOnWriteArrayList copyOnWriteArrayList = CategoryManager.providers;
        CategoryManager.requestRebuildWithFlags(2, true);
        return Unit.INSTANCE;
    }
}
