/*
 * Tests whether an int array holds a value, taking the value first, through ArraysKt.contains.
 */
package unnamed;

import kotlin.collections.ArraysKt;

/** Int array helpers of kotlin.collections.ArraysKt. */
public final class IntArrays {
    private IntArrays() {
    }

    public static boolean contains(int value, int[] array) {
        return ArraysKt.contains(array, value);
    }
}
