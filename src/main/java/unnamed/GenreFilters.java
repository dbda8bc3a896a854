package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Genre names that the catalog details leave out. Which names were left out is lost in this copy,
 * so the set is empty and every genre is shown.
 */
public final class GenreFilters {
    public static final Logger5<Set<String>> HIDDEN = new Logger5<>(() -> Collections.<String>emptySet());

    private GenreFilters() {
    }
}
