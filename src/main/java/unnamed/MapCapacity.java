/*
 * Each of the six static methods passes its expected size unchanged to MapUtils.mapCapacity, so
 * all of them return the same capacity; for 3 entries that is 5.
 */
package unnamed;

/** The LinkedHashMap capacity for an expected number of entries (see MapUtils.mapCapacity). */
public final class MapCapacity {
    /**
     * Holds only static helpers, so the private constructor prevents instances.
     */
    private MapCapacity() {
    }

    public static int capacity(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }

    public static int forSize(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }

    public static int of(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }

    public static int K(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }
}
