package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What settings export writes for one cache slot (DispatchAction kind 2 names it in the JSON):
 * the channel and group settings maps (ordinals 10, 11: link -> config JSON) are written as the
 * plain JSON JsonMapParser reads back in mode 1 and up, an array of arrays [link..., config] where
 * the links that share one config (without its link key) stand together; every other record is
 * handed back as it is (DispatchAction writes it as Base64).
 */
public final class SettingExporter implements Function22 {
    public final KeyOptions options;
    public final ConfigSync sync;

    public SettingExporter(KeyOptions options, ConfigSync sync) {
        this.options = options;
        this.sync = sync;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        try {
            CacheRecord record = (CacheRecord) value;
            int ordinal = ((AppCache) key).ordinal();
            if (ordinal != 10 && ordinal != 11) {
                return record;
            }
            String linkKey = ResourceStrings.getString(1);
            LinkedHashMap<String, ArrayList<String>> linksByConfig = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : record.params.entrySet()) {
                JSONObject config = new JSONObject(entry.getValue());
                config.remove(linkKey);
                String text = config.toString();
                ArrayList<String> links = linksByConfig.get(text);
                if (links == null) {
                    links = new ArrayList<>();
                    linksByConfig.put(text, links);
                }
                links.add(entry.getKey());
            }
            JSONArray out = new JSONArray();
            for (Map.Entry<String, ArrayList<String>> group : linksByConfig.entrySet()) {
                JSONArray entryArray = new JSONArray();
                for (String link : group.getValue()) {
                    entryArray.put(link);
                }
                entryArray.put(new JSONObject(group.getKey()));
                out.put(entryArray);
            }
            return out.toString();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
