/*
 * Six static methods that all build the same text by concatenation: the first int, then the
 * separator, then the second int. The class keeps no state.
 */
package unnamed;

/** "a<sep>b" formatting of two numbers. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String joinDimensions(int a, int b, String separator) {
        // For (1920, 1080, "x") this gives "1920x1080". A negative number keeps its minus sign,
        // and a null separator prints as "null".
        return a + separator + b;
    }

    public static String formatDimensions(int a, int b, String separator) {
        return a + separator + b;
    }

    public static String formatPosition(int a, int b, String separator) {
        return a + separator + b;
    }

    public static String formatFraction(int a, int b, String separator) {
        return a + separator + b;
    }

    public static String joinCounts(int a, int b, String separator) {
        return a + separator + b;
    }

    public static String concat(int a, int b, String separator) {
        return a + separator + b;
    }
}
