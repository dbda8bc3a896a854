/*
 * Supplies the row to select when the wanted entry is not found directly in the shown list.
 * LoadItemsRunnable passes it as the fallback to findAndSelect.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class IndexSupplier implements Function0<Integer> {
    public final VodScreen screen;
    public final LinkedHashSet<ChapterNode> set;
    public final ChapterNode target;

    public IndexSupplier(VodScreen screen, LinkedHashSet<ChapterNode> set, ChapterNode target) {
        this.screen = screen;
        this.set = set;
        this.target = target;
    }

    @Override
    public final Integer invoke() {
        ChapterNode target = this.target;
        VodScreen screen = this.screen;
        LinkedHashSet<ChapterNode> set = this.set;
        // A match by identity, equality, or the same kind, season and title comes first. Example:
        // with entries [A cached, B not cached, C] and no match for the target, the loop below
        // returns 1. It returns -1 when every entry has a cache record.
        int found = VodScreen.indexOfCategory(screen, set, target);
        if (found >= 0) {
            return found;
        }
        // otherwise the first entry without a cache record
        Iterator<ChapterNode> iterator = set.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            int next = i + 1;
            if (i < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            ChapterNode record = iterator.next();
            if (CacheManager.INSTANCE.getEntry(record) == null) {
                return i;
            }
            i = next;
        }
        return -1;
    }
}
