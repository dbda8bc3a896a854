package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The viewer's taste read from the recommendation statistics (EntryCache's entries, one per
 * watched title): how much each title was watched, and from that the weights of its genres,
 * countries, categories, decade, people and kind (film or series) that the rows are ranked by.
 */
public final class TasteModel {
    /** A title whose length is not known counts as fully watched after an hour. */
    private static final int DEFAULT_LENGTH_SECONDS = 3600;
    /** Interest halves every 90 days after the title was last watched. */
    private static final float HALF_LIFE_SECONDS = 90f * 86400f;

    private TasteModel() {
    }

    /** How much of the title was watched (0 to 1); a kept (permanent) entry counts in full. */
    public static float weight(CacheEntry2 entry) {
        if (entry.permanent) {
            return 1f;
        }
        int length = entry.dps > 0 ? entry.dps : DEFAULT_LENGTH_SECONDS;
        return Math.min(1f, Math.max(0, entry.hits) / (float) length);
    }

    /** The entry's engagement on a 0 to 5 scale, as the diagnostics show it. */
    public static float ratingOf(CacheEntry2 entry) {
        return weight(entry) * 5f;
    }

    /** The taste at the moment now (seconds): every entry weighed by how much and how recently it was watched. */
    public static SeedResult buildSeedResult(int now, List<CacheEntry2> entries) {
        SeedResult result = new SeedResult();
        for (CacheEntry2 entry : entries) {
            float watched = weight(entry);
            int age = Math.max(0, now - entry.updatedAt);
            float w = watched * (float) Math.pow(0.5d, age / HALF_LIFE_SECONDS);
            SeedItem seed = new SeedItem();
            seed.id = entry.key;
            seed.title = entry.title;
            seed.weight = Math.round(watched * 100f);
            seed.finished = entry.permanent || watched >= 0.9f;
            seed.year = entry.level;
            seed.flag = entry.series;
            seed.categoryName = entry.label;
            seed.tags = entry.tags;
            seed.genreList = entry.tags;
            seed.extras = entry.keywords;
            seed.extrasA = entry.primaryList;
            seed.extrasB = entry.secondaryList;
            result.items.add(seed);
            result.seenCounts.put(entry.key, entry.partialCount);
            if (seed.finished) {
                result.seedCount++;
                result.finished++;
            }
            if (entry.permanent) {
                result.liked.add(seed);
            }
            add(result.genres, entry.tags, w);
            add(result.countries, entry.primaryList, w);
            add(result.categories, entry.secondaryList, w);
            add(result.people, entry.keywords, w);
            for (Object person : entry.keywords) {
                result.values.put((String) person, (String) person);
            }
            if (entry.level > 0) {
                String decade = (entry.level / 10 * 10) + "s";
                Float old = result.decades.get(decade);
                result.decades.put(decade, (old != null ? old : 0f) + w);
            }
            if (entry.series) {
                result.series += w;
            } else {
                result.films += w;
            }
        }
        return result;
    }

    private static void add(Map<String, Float> weights, List keys, float w) {
        if (keys == null) {
            return;
        }
        for (Object key : keys) {
            Float old = weights.get((String) key);
            weights.put((String) key, (old != null ? old : 0f) + w);
        }
    }
}
