package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The favourites of the VOD tree, under each way they are found again: the paths of favourite
 * items ("catalogId/relative") and folders, the items' keys, and their titles (which find them
 * again when a provider gives its items new keys).
 */
public final class CategoryFilters {
    /** Paths of the favourite items, in the order they were added. */
    public final Set<String> favoritePaths = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Paths of the favourite folders. */
    public final Set<String> groupPaths = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Keys of the favourite items and folders. */
    public final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Titles of the favourite items. */
    public final Set<String> titles = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Titles of favourites whose items are not in the tree (kept from an import). */
    public final Set<String> extraTitles = Collections.synchronizedSet(new LinkedHashSet<>());
}
