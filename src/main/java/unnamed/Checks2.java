/*
 * Equality that accepts nulls, plus entry and count checks that throw with messages naming the bad
 * part.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks2 {
    private Checks2() {
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * checkNonnegative(-2, "size") throws "size cannot be negative but was: -2"; zero passes and
     * is returned.
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
