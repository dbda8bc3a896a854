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

    /** The ids as a list, in their order. */
    public static java.util.ArrayList<Integer> toList(int[] ids) {
        java.util.ArrayList<Integer> list = new java.util.ArrayList<>(ids.length);
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    /**
     * The queue positions as an array (what the media queue hands its callbacks after items are
     * removed or changed; the copy's queue callbacks take nothing, so callers drop it).
     */
    public static int[] applyRemovals(Collection<Integer> positions) {
        return toIntArray(positions);
    }
}
