package unnamed;

import java.util.HashMap;
import java.util.Locale;

/**
 * The titles a user has already watched (or the seed a row is built for), each with the furthest
 * season and episode seen, its weight and whether it was finished. RowBuilder keeps these titles out
 * of the rows it builds.
 */
public final class RowCollector {
    public static final class Entry {
        public int weight;
        public int season;
        public int episode;
        public boolean finished;
    }

    public final HashMap<String, Entry> entries = new HashMap<>();

    public final void add(int weight, String title, int season, int episode, boolean finished) {
        String key = key(title);
        if (key == null) {
            return;
        }
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry();
            entries.put(key, entry);
        }
        entry.weight += weight;
        // The furthest season and episode seen is kept; it is finished when that one was.
        if (season > entry.season || (season == entry.season && episode >= entry.episode)) {
            entry.season = season;
            entry.episode = episode;
            entry.finished = finished;
        }
    }

    /** The item a row of similar items is built for: it and its other episodes stay out of the row. */
    public final void addSeed(ChapterNode seed) {
        add(0, AppState2.treeIndex.getTitleOf(seed), seed.season, seed.episode, false);
    }

    public final Entry get(String title) {
        String key = key(title);
        return key == null ? null : entries.get(key);
    }

    public final boolean contains(String title) {
        return get(title) != null;
    }

    public static String key(String title) {
        if (title == null) {
            return null;
        }
        String key = title.trim().toLowerCase(Locale.ROOT);
        return key.isEmpty() ? null : key;
    }
}
