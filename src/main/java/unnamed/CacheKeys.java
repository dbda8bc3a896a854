package unnamed;

/**
 * Keys under which a VOD item of a group is kept in CacheManager2: the group's part, then the
 * item name's part (MultiActionTask joins them).
 */
public final class CacheKeys {
    public static final CacheKeys INSTANCE = new CacheKeys();

    private CacheKeys() {
    }

    public static String groupKey(String group) {
        return "vod/" + Integer.toHexString(group.hashCode()) + "/";
    }

    public static String nameKey(String name) {
        return Integer.toHexString(name.hashCode());
    }
}
