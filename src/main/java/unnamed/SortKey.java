/*
 * Holds a time, an enabled flag and BitFlags items, and orders keys by time alone; e.g. times 5
 * and 3 compare as 1, and equal times compare as 0.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final long time;
    public final boolean enabled;
    public final BitFlags[] items;

    public SortKey(long time, boolean enabled, BitFlags[] items) {
        this.time = time;
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final int compareTo(Object other) {
        long difference = this.time - ((SortKey) other).time;
        if (difference == 0L) {
            return 0;
        } else {
            return difference > 0L ? 1 : -1;
        }
    }
}
