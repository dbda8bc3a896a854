package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The viewer's taste as the recommendations read it from the watched items (seeds): the seeds
 * themselves, how many were finished and which were liked, the weight of each genre, category,
 * country, decade and person, the lean to films or series, and how often each item was seen.
 */
public final class SeedResult {
    public final ArrayList<SeedItem> items = new ArrayList<>();
    /** Seeds watched to the end; the recommendations start from 3. */
    public int seedCount;
    public int finished;
    public final ArrayList<SeedItem> liked = new ArrayList<>();
    public final LinkedHashMap<String, Float> genres = new LinkedHashMap<>();
    public final LinkedHashMap<String, Float> categories = new LinkedHashMap<>();
    public final LinkedHashMap<String, Float> countries = new LinkedHashMap<>();
    public final LinkedHashMap<String, Float> decades = new LinkedHashMap<>();
    public float films;
    public float series;
    /** Weight by person id; their names by id are in values. */
    public final LinkedHashMap<String, Float> people = new LinkedHashMap<>();
    public final HashMap<String, String> values = new HashMap<>();
    public final HashMap<String, Integer> seenCounts = new HashMap<>();

    /**
     * The n heaviest entries, heaviest first, as "key=weight" with two decimals, joined by ", ".
     */
    public static String formatTop(int n, Map<String, Float> weights) {
        List<Map.Entry<String, Float>> entries = new ArrayList<>(weights.entrySet());
        Collections.sort(entries, (a, b) -> Float.compare(b.getValue(), a.getValue()));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < entries.size() && i < n; i++) {
            if (i > 0) {
                out.append(", ");
            }
            Map.Entry<String, Float> entry = entries.get(i);
            out.append(entry.getKey()).append('=').append(String.format(Locale.getDefault(), "%.2f", entry.getValue()));
        }
        return out.toString();
    }
}
