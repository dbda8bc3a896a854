/*
 * Matches a channel name against the key prefixes of the lazily built channelsById map and
 * remembers the id of the first match in cachedId, storing it in SettingsDefaults2.pending and
 * showing a message. Once cachedId is set, later calls search only when channelsByName contains
 * that id, and they never replace it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelNameResolver {
    public static final Logger5 channelsByName;
    public static Integer cachedId;
    public static final Logger5 channelsById;

    static {
        channelsByName = new Logger5(
                new ConfigValueSupplier(16));
        channelsById = new Logger5(
                new ChannelIdSupplier(8));
    }

    public static void matchChannelName(String name) {
        // Names shorter than 9 characters are ignored outright.
        if (name.length() < 9) {
            return;
        }
        Integer capturedId = cachedId;
        boolean allowed;
        if (capturedId != null) {
            Map cached = (Map) channelsByName.getValue();
            allowed = cached.containsKey(capturedId);
        } else {
            allowed = true;
        }
        if (allowed) {
            Map ids = (Map) channelsById.getValue();
            Iterator t = ids.entrySet().iterator();
            while (t.hasNext()) {
                Map.Entry entry = (Map.Entry) t.next();
                String matchKey = (String) entry.getKey();
                // Skips keys longer than the name, so head is only asked for a prefix the name
                // actually has.
                if (name.length() < matchKey.length()) {
                    continue;
                }
                // The first prefix match in the map's iteration order ends the search, e.g. key
                // "ABC" matches name "ABCDEFGHIJ"; its id is stored only when nothing was cached
                // yet.
                if (Strings.head(matchKey.length(), name).equals(matchKey)) {
                    if (cachedId == null) {
                        Integer channelId = (Integer) entry.getValue();
                        cachedId = channelId;
                        SettingsDefaults2.pending.store(channelId);
                        UiHelper.showMessageNoDuration(UiHelper.instance, null,
                                App.appContext.getString(R.string.yes));
                    }
                    return;
                }
            }
        }
    }
}
