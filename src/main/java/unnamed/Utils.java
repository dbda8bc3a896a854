package unnamed;

/**
 * A hidden string table (the tag picker's title piece in TaggedAction). Its data is not in this
 * copy: reading it throws.
 */
public final class Utils {
    private Utils() {
    }

    public static String decrypt(int id) {
        throw new IllegalStateException("hidden string table Utils has no data in this copy");
    }
}
