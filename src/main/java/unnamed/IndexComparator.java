/*
 * Orders integer positions by the Integer each one indexes in values, so sorting a list of indices
 * arranges them by the values they point to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class IndexComparator implements Comparator {
    public final ArrayList values;

    public IndexComparator(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) this.values.get(((Number) obj).intValue());
        Integer num2 = (Integer) this.values.get(((Number) obj2).intValue());
        return ComparableUtils.compareValues(num, num2);
    }
}
