package unnamed;

import java.util.Collection;

/**
 * Static helpers of the cast media queue copy (BatchFlushTask; QueueUpdateListener and
 * DispatchRunnable13 name further members that are not written here).
 */
public final class SecureRandomHolder {
    private SecureRandomHolder() {
    }

    /** The ids in the collection's order. */
    public static int[] toIntArray(Collection<Integer> ids) {
        int[] result = new int[ids.size()];
        int i = 0;
        for (Integer id : ids) {
            result[i++] = id;
        }
        return result;
    }

    /** Whether the two are equal, two nulls counting as equal (as the library's Objects.equal). */
    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
