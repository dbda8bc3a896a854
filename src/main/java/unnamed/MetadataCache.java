/*
 * Keeps TMDB lookup results for one server's media files in memory and in a JSON file. open loads
 * the file for a port, contains, get and put work only on the in-memory map, and save writes the
 * whole map back. A key that maps to null marks a lookup that found nothing, so callers check
 * contains before get.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The TMDB results found for the media files of one network server, kept in a JSON file per
 * server port under the app's files. A key may map to null: looked up, nothing found.
 */
public final class MetadataCache {
    public final File file;
    public final LinkedHashMap<String, TmdbSearchResult> entries = new LinkedHashMap<>();

    public MetadataCache(File file) {
        this.file = file;
    }

    /** The cache of the server with this port, with what an earlier save left; empty when none or unreadable. */
    public static MetadataCache open(File filesDir, int port) {
        // For port 8080 the file is filesDir/server_metadata/8080.json.
        MetadataCache cache = new MetadataCache(new File(new File(filesDir, "server_metadata"), port + ".json"));
        if (cache.file.exists()) {
            try {
                JSONObject root = new JSONObject(new String(Files.readAllBytes(cache.file.toPath()), StandardCharsets.UTF_8));
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject item = root.optJSONObject(key);
                    // A value saved as JSON null, or any value that is not an object, makes
                    // optJSONObject return null, so the key is kept as a lookup that found
                    // nothing.
                    cache.entries.put(key, item != null ? fromJson(item) : null);
                }
            } catch (Exception e) {
                // Any read or parse failure drops the entries already read, so the cache starts
                // empty rather than half loaded.
                cache.entries.clear();
            }
        }
        return cache;
    }

    public boolean contains(String key) {
        // get returns null both for an absent key and for a lookup that found nothing; only this
        // tells them apart.
        return this.entries.containsKey(key);
    }

    public TmdbSearchResult get(String key) {
        return this.entries.get(key);
    }

    public void put(String key, TmdbSearchResult result) {
        this.entries.put(key, result);
    }

    /** Writes all entries to the file, through a temporary file that replaces it. */
    public void save() {
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, TmdbSearchResult> entry : this.entries.entrySet()) {
                // A null result is written as JSONObject.NULL so the key survives the round trip
                // through open.
                root.put(entry.getKey(), entry.getValue() != null ? toJson(entry.getValue()) : JSONObject.NULL);
            }
            File dir = this.file.getParentFile();
            if (dir != null) {
                // The directory may not exist before the first save for any port.
                dir.mkdirs();
            }
            File tmp = new File(this.file.getPath() + ".tmp");
            Files.write(tmp.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            // renameTo can fail when the target already exists, so the old file is deleted and the
            // rename tried again.
            if (!tmp.renameTo(this.file)) {
                this.file.delete();
                tmp.renameTo(this.file);
            }
        } catch (Exception e) {
            // an unwritable cache stays as the last save left it
        }
    }

    public static JSONObject toJson(TmdbSearchResult result) throws org.json.JSONException {
        JSONObject object = new JSONObject();
        object.put("id", result.tmdbId);
        object.put("tv", result.isTv);
        object.put("title", result.title);
        object.put("poster", result.posterUrl);
        object.put("backdrop", result.backdropUrl);
        object.put("rating", result.rating);
        object.put("year", result.year);
        // Null lists are written as empty arrays, so fromJson gives empty lists, never null, for
        // these fields.
        object.put("actors", new JSONArray(result.actors != null ? result.actors : new ArrayList<String>()));
        object.put("directors", new JSONArray(result.directors != null ? result.directors : new ArrayList<String>()));
        object.put("genres", new JSONArray(result.genres != null ? result.genres : new ArrayList<String>()));
        return object;
    }

    public static TmdbSearchResult fromJson(JSONObject object) {
        // Missing keys give a null id, title or image, false for tv, 0.0 for rating and 0 for
        // year.
        return new TmdbSearchResult(object.optString("id", null), object.optBoolean("tv"), object.optString("title", null),
                object.optString("poster", null), object.optString("backdrop", null), object.optDouble("rating", 0.0),
                object.optInt("year"), strings(object.optJSONArray("actors")), strings(object.optJSONArray("directors")),
                strings(object.optJSONArray("genres")));
    }

    private static List<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
