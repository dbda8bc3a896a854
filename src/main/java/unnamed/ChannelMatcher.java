package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Finds a channel's logo among the loaded logos by its lowercased name: first the name with one
 * of the preferred languages appended (" de", then ".de"), in their order, then the bare name.
 */
public final class ChannelMatcher {
    private ChannelMatcher() {
    }

    public static SourceEntry match(Channel2 channel, Map logos, List<String> languages) {
        String name = channel.name;
        if (name == null || name.isEmpty()) {
            return null;
        }
        String key = name.trim().toLowerCase(Locale.ROOT);
        for (String language : languages) {
            Object found = logos.get(key + " " + language);
            if (found == null) {
                found = logos.get(key + "." + language);
            }
            if (found != null) {
                return (SourceEntry) found;
            }
        }
        return (SourceEntry) logos.get(key);
    }
}
