package unnamed;

/**
 * The item test of ActionHandler2 kind 0, which nothing in this copy builds; what it matched is
 * not in this copy, so matchesItem throws.
 */
public final class ItemMatcher {
    public static boolean matchesItem(ItemMatcher matcher, Object item) {
        throw new IllegalStateException("ItemMatcher.matchesItem is lost in this copy");
    }
}
