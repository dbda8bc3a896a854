package unnamed;

import android.util.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The user's own logos (setting custom_logo_url): a JSON object of channel name to logo URL.
 * Once loaded they override the logo pack's entries of the same key.
 */
public final class LogoPackManager {
    public static volatile boolean loaded;
    public static volatile Map<String, SourceEntry> overrides = new LinkedHashMap<>();

    private LogoPackManager() {
    }

    /** userAgent gives the User-Agent the request is sent with. */
    public static void load(kotlin.jvm.functions.Function0 userAgent, String url) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        Object agent = userAgent != null ? userAgent.invoke() : null;
        if (agent != null) {
            connection.setRequestProperty("User-Agent", agent.toString());
        }
        LinkedHashMap<String, SourceEntry> read = new LinkedHashMap<>();
        InputStream input = connection.getInputStream();
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(input, "UTF-8"));
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                String logoUrl = reader.nextString();
                String key = name.toLowerCase(Locale.ROOT);
                read.put(key, new SourceEntry(name, key, logoUrl, null));
            }
            reader.endObject();
        } finally {
            input.close();
        }
        overrides = read;
        loaded = true;
    }

    public static Map<String, SourceEntry> getOverrides() {
        return overrides;
    }
}
