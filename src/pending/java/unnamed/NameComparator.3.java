package unnamed;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    public NameComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        String str = ((EntryRecord) t).name;
        String str2 = ((EntryRecord) t2).name;
        return ComparableUtils.compareValues(str, str2);
    }
}
