package unnamed;

/** How the copied immutable-collection builders grow their arrays (ImmutableListBuilder, ImmutableMapBuilder). */
public final class CapacityGrowth {
    private CapacityGrowth() {
    }

    /** At least minCapacity: half as much again plus one, else the next power of two; Integer.MAX_VALUE on overflow. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
