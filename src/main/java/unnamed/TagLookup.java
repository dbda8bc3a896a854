package unnamed;

import java.util.HashMap;
import java.util.Locale;

/**
 * What the watch statistics make of a programme's raw tag: the tag it counts under (null when it
 * is not one that is kept) and its category (1..5, 0 none). Tags are matched without case.
 */
public final class TagLookup {
    public static final class Match {
        public final String tag;
        public final int category;

        public Match(String tag, int category) {
            this.tag = tag;
            this.category = category;
        }
    }

    public static final Match NONE = new Match(null, 0);

    public final HashMap<String, Match> matches = new HashMap<>();

    public final void put(String raw, String tag, int category) {
        this.matches.put(raw.toLowerCase(Locale.ROOT), new Match(tag, category));
    }

    public final Match resolve(String raw) {
        Match match = raw != null ? this.matches.get(raw.toLowerCase(Locale.ROOT)) : null;
        return match != null ? match : NONE;
    }
}
