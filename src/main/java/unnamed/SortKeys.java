package unnamed;

import java.util.Locale;

/** The keys names are sorted by: case and surrounding spaces don't count. */
public final class SortKeys {
    public static final SortKeys INSTANCE = new SortKeys();

    private SortKeys() {
    }

    public static String keyOf(String name) {
        return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
    }
}
