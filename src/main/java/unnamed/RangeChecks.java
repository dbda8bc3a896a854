/*
 * Checks a start and end index against a size before a range is copied.
 */
package unnamed;

/**
 * Bounds checks made before an array range is copied.
 */
public final class RangeChecks {
    private RangeChecks() {
    }

    /**
     * Bounds are checked first: start -1, end 5, size 3 throws IndexOutOfBounds. Start 3, end 2,
     * size 5 throws IllegalArgument. Start equal to end passes as an empty range.
     */
    public static void checkRange(int size, long startIndex, long endIndex) {
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException("startIndex: " + startIndex + ", endIndex: " + endIndex + ", size: " + size);
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException("startIndex: " + startIndex + " > endIndex: " + endIndex);
        }
    }
}
