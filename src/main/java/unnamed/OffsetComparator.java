/*
 * Orders index entries by ascending byte offset, so compactShard copies values in the order they
 * appear in the old file.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class OffsetComparator<T> implements Comparator<Map.Entry<String, IndexEntry>> {
    @Override
    public final int compare(Map.Entry<String, IndexEntry> e1, Map.Entry<String, IndexEntry> e2) {
        return ComparableUtils.compare(e1.getValue().offset, e2.getValue().offset);
    }
}
