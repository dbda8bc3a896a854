/*
 * Turns a map of string attributes into a ParsedEntry and holds two values set up when the class
 * loads: a parser that is built lazily, and a default CacheKeyInfo. parseEntry reads five keys and
 * passes each value through StringUtils2.nullIfBlank. It then returns an entry only when the three
 * required fields are left.
 */
package unnamed;

import java.util.Map;

public final class ChannelParser2 {
    public static final Logger5 parser;
    public static final CacheKeyInfo defaultConfig;

    static {
        // The parser is not built here; Logger5 holds the initializer until the parser is first
        // read.
        LazyInitLambda initializer = new LazyInitLambda(14);
        parser = new Logger5(initializer);
        // SettingsLabelLambda2 case 11 reads its getConfigJson result and feeds it to parseEntry.
        defaultConfig = new CacheKeyInfo(ConfigKeys.get(1), false, null, false, null, false, null, 3574);
    }

    /**
     * Immutable result of parseEntry. id, title and group are never null here, but logo and
     * description may be.
     */
    public static final class ParsedEntry {
        public final String id;
        public final String title;
        public final String logo;
        public final String group;
        public final String description;

        public ParsedEntry(String id, String title, String logo, String group, String description) {
            this.id = id;
            this.title = title;
            this.logo = logo;
            this.group = group;
            this.description = description;
        }
    }

    // Returns null unless id, title and group are all present.
    public static ParsedEntry parseEntry(Map map) {
        // Each value is cast to String, so a non-String value stored under one of these keys
        // throws ClassCastException.
        String id = StringUtils2.nullIfBlank((String) map.get(IdKeys.get(0)));
        String title = StringUtils2.nullIfBlank((String) map.get(TitleKeys.get(0)));
        String logo = StringUtils2.nullIfBlank((String) map.get(LogoKeys.get(4)));
        String group = StringUtils2.nullIfBlank((String) map.get(GroupKeys.get(3)));
        String description = StringUtils2.nullIfBlank((String) map.get(DescriptionKeys.get(2)));
        // logo and description are optional, so a map with only id, title and group still yields
        // an entry.
        if (id != null && group != null && title != null) {
            return new ParsedEntry(id, title, logo, group, description);
        }
        return null;
    }
}
