/*
 * Orders EntryRecord objects by their name through ComparableUtils.compareValues; passing anything
 * else fails on the casts with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class EntryRecordNameComparator<T> implements Comparator {
    public EntryRecordNameComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        String str = ((EntryRecord) t).name;
        String str2 = ((EntryRecord) t2).name;
        return ComparableUtils.compareValues(str, str2);
    }
}
