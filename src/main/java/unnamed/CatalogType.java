package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * What a catalog screen lists. The key goes into the screen's "scope" argument and is read back
 * into the type there.
 */
public enum CatalogType {
    Movies("movies"),
    Series("series"),
    Favorites("fav"),
    All("all");

    public static final Companion Companion = new Companion();
    public static final List<CatalogType> ALL = Arrays.asList(values());

    public final String key;

    CatalogType(String key) {
        this.key = key;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
