/*
 * Orders Integers ascending but puts -1 before every other value, and two -1s compare equal; for
 * example 3, -1, 1 sorts to -1, 1, 3.
 */
package unnamed;

import java.util.Comparator;

public final class MinusOneLastComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final Integer n = (Integer)o;
        final Integer n2 = (Integer)o2;
        if (n == -1) {
            if (n2 == -1) {
                return 0;
            }
            return -1;
        }
        else {
            if (n2 == -1) {
                return 1;
            }
            return n - n2;
        }
    }
}
