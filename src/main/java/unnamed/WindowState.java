/*
 * Plain mutable holder for two 48-slot long arrays, a ratio and counters.
 */
package unnamed;

public final class WindowState {
    public final long[] history = new long[48];
    public final long[] buffer = new long[48];
    public double ratio;
    public int index;
    public int count;
    public int size;
    /**
     * Starts at Long.MIN_VALUE before any timestamp is stored.
     */
    public long lastTimestamp = Long.MIN_VALUE;
}
