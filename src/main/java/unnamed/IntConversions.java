/*
 * Static helpers that narrow longs and number collections to ints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class IntConversions {
    public static int toIntChecked(long value) {
        int i = (int) value;
        // Exact when the cast round-trips; 2147483648 casts to -2147483648, so it is reported as
        // out of range.
        if (i == value) {
            return i;
        }
        DispatchingAction.throwIllegalArgumentMessage(com.google.common.base.Strings.lenientFormat("Out of range: %s", value));
        return 0;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        int i2 = 0;
        // An IntArrayList is copied into an ArrayList and converted through the general path.
        if (collection instanceof IntArrayList) {
            return toIntArray(new ArrayList<>(collection));
        }
        Object[] objArrArray = collection.toArray();
        int[] iArr = new int[objArrArray.length];
        int length = objArrArray.length;
        while (i2 < length) {
            Object obj = objArrArray[i2];
            // Number.intValue narrows each element, so longs lose their high bits.
            iArr[i2] = ((Number) obj).intValue();
            i2++;
        }
        return iArr;
    }
}
