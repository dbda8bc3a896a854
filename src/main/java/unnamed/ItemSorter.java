package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Picks among a series' watch entries and episodes for the continue-watching list. */
public final class ItemSorter {
    private ItemSorter() {
    }

    /** The most recently updated entry; missing entries are skipped, and none gives null. */
    public static CatalogEntry latest(List entries) {
        CatalogEntry latest = null;
        for (Object item : entries) {
            CatalogEntry entry = (CatalogEntry) item;
            if (entry != null && (latest == null || entry.updatedAt > latest.updatedAt)) {
                latest = entry;
            }
        }
        return latest;
    }

    /**
     * The index of the episode the entry belongs to: the episode whose own entry it is, else, for
     * a series entry (one with a group), the episode with its season and episode numbers. -1 when
     * none matches.
     */
    public static int positionOf(List episodes, CatalogEntry reference, Function1 entryLookup) {
        int size = episodes.size();
        for (int i = 0; i < size; i++) {
            if (entryLookup.invoke(episodes.get(i)) == reference) {
                return i;
            }
        }
        if (reference.group != null) {
            for (int i = 0; i < size; i++) {
                EpgProgram info = ((ChapterNode) episodes.get(i)).metadata;
                if (info.season == reference.season && info.episode == reference.episode) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The episode's place in the series: season·1000000 + episode·100 + part. An unknown season
     * gives the largest key, an unknown episode 999999 within its season, so unnumbered episodes
     * come after the numbered ones.
     */
    public static long episodeKey(int season, int episode, int part) {
        if (season == Integer.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        if (episode == Integer.MAX_VALUE) {
            return season * 1000000L + 999999L;
        }
        return season * 1000000L + episode * 100L + part;
    }
}
