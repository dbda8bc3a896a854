package unnamed;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel cache's saves, run by its throttles: kind 17 (fastThrottle, after group settings
 * change) stores the group settings (AppCache.secondary), kind 18 (slowThrottle, after channel
 * settings change) stores the channel settings (AppCache.primary); each as a map from the cache
 * key to the JSON that ChannelCache.reloadCaches reads back. Empty entries are not stored.
 */
public final class ReloadAction implements Function0 {
    public final int kind;
    public final ChannelCache cache;

    public ReloadAction(int kind, ChannelCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        HashMap<String, String> stored = new HashMap<>();
        if (this.kind == 17) {
            for (Entry entry : (List<Entry>) this.cache.groupCache.entries()) {
                GroupSettings settings = (GroupSettings) entry.value;
                if (settings != null && !settings.isEmpty()) {
                    stored.put((String) entry.key, toJson(settings));
                }
            }
            AppCache.secondary.put(new CacheRecord(null, stored, null, 0));
        } else if (this.kind == 18) {
            for (Entry entry : (List<Entry>) this.cache.channelInfo.entries()) {
                Channel channel = (Channel) entry.value;
                if (channel != null && !channel.isEmpty()) {
                    stored.put((String) entry.key, channel.toString());
                }
            }
            AppCache.primary.put(new CacheRecord(null, stored, null, 0));
        } else {
            throw new IllegalStateException("kind " + this.kind);
        }
        return Unit.INSTANCE;
    }

    // The fields LambdaTask kind 1 reads back; unset ones are left out.
    private static String toJson(GroupSettings settings) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", settings.id);
            json.putOpt("restricted", settings.restricted);
            json.putOpt("folder", settings.folder);
            json.putOpt("cnt", settings.count);
            json.putOpt("hide", settings.hidden);
            json.putOpt("sort", settings.sortMode);
            json.putOpt("type", settings.type);
            json.putOpt("order", settings.order);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
