/*
 * Offers one shared all-null MethodPair constant and one mutable static slot that holds a cached
 * pair.
 */
package unnamed;

public final class MethodCache {
    public static final MethodPair EMPTY = new MethodPair(null, null, null);

    public static MethodPair cached;
}
