/*
 * Keeps holders in insertion order and tears them all down on clear. For each holder, clear sets
 * the cleared flag, closes its tagged values and its closeables while holding each collection's
 * lock, and then calls onCleared. The store is emptied only after every holder has been handled.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ViewModelStore {

    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void clear() {
        Iterator iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            CloseableHolder obj = (CloseableHolder) iterator.next();
            // The flag is set before anything is closed.
            obj.cleared = true;
            HashMap map = obj.tags;
            if (map != null) {
                // The lock on the tag map is held while its values are closed.
                synchronized (map) {
                    Iterator it = obj.tags.values().iterator();
                    while (it.hasNext()) {
                        CloseableHolder.closeQuietly(it.next());
                    }
                }
            }
            LinkedHashSet set2 = obj.closeables;
            if (set2 != null) {
                synchronized (set2) {
                    Iterator it2 = obj.closeables.iterator();
                    while (it2.hasNext()) {
                        CloseableHolder.closeQuietly((Closeable) it2.next());
                    }
                }
                // The closeables set is emptied after closing; the tag map keeps its entries.
                obj.closeables.clear();
            }
            obj.onCleared();
        }
        this.entries.clear();
    }
}
