/*
 * Turns a cached JSON string into an ordered map from link to JSON text, but only for AppCache
 * keys with ordinals 10 and 11; other keys yield null. With mode 1 or above, each element is an
 * array of links ending in a config object. Otherwise the Base64 text decodes to an array of JSON
 * strings, each keyed by its own ResourceStrings 1 field. Any failure is rethrown unchecked.
 */
package unnamed;

import android.util.Base64;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMapParser implements Function22 {
    public final int mode;

    public JsonMapParser(int mode, ConfigSync context) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        try {
            String data = (String) value;
            int ordinal = ((AppCache) key).ordinal();
            // only two cache keys hold entry maps
            if (ordinal != 10 && ordinal != 11) {
                return null;
            }
            if (mode >= 1) {
                JSONArray dataArray = new JSONArray(data); // plain JSON, not base64
                Map<String, String> itemsMap = new LinkedHashMap<>();
                int rootLen = dataArray.length();
                for (int i = 0; i < rootLen; i++) {
                    JSONArray entryArray = dataArray.getJSONArray(i);
                    // One config object serves every link in its array; each put overwrites the
                    // link field before toString snapshots it. Example: ["a","b",{…}] maps a and b
                    // to copies differing only in that field. An array holding only the object
                    // adds nothing, and a repeated link keeps the last value.
                    JSONObject config = entryArray.getJSONObject(entryArray.length() - 1);
                    int linkLen = entryArray.length() - 1;
                    for (int j = 0; j < linkLen; j++) {
                        String link = entryArray.getString(j);
                        config.put(ResourceStrings.getString(1), link);
                        itemsMap.put(link, config.toString());
                    }
                }
                return itemsMap;
            }
            byte[] dataDecoded = Base64.decode(data, Base64.DEFAULT);
            String dataPlain = new String(dataDecoded, CharsetHolder.UTF_8);
            JSONArray dataArray = new JSONArray(dataPlain);
            Map<String, String> itemsMap = new LinkedHashMap<>();
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                String obj = dataArray.getString(i);
                JSONObject itemObj = new JSONObject(obj);
                String itemKey = itemObj.getString(ResourceStrings.getString(1));
                itemsMap.put(itemKey, obj);
            }
            return itemsMap;
        } catch (Throwable e) {
            // sneakyThrow lets JSONException and other checked throwables leave invoke without
            // wrapping or a throws clause.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
