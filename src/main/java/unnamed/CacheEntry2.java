/*
 * Holds one entry as eighteen final fields, set once by the constructor and never changed after:
 * five strings, two flags, four lists and seven ints.
 */
package unnamed;

import java.util.List;

/**
 * One entry of the recommendation statistics ({@link EntryCache}). The fields are written and
 * read in constructor order by the stream codec (version 1 and 2).
 */
public final class CacheEntry2 {
    public final String key;
    public final String title;
    public final boolean series;
    public final int level;
    /**
     * The four lists are raw List types, so what they hold is fixed only by the code that fills
     * them.
     */
    public final List tags;
    public final List keywords;
    public final List primaryList;
    public final List secondaryList;
    public final String note;
    public final String label;
    public final String hint;
    public final int hits;
    public final int dps;
    public final boolean permanent;
    public final int partialCount;
    public final int regexCount;
    public final int targetLevel;
    public final int updatedAt;

    public CacheEntry2(String key, String title, boolean series, int level, List tags, List keywords, List primaryList, List secondaryList, String note, String label, String hint, int hits, int dps, boolean permanent, int partialCount, int regexCount, int targetLevel, int updatedAt) {
        // Each argument is stored as passed, with no null check or copy, so a list its owner
        // changes later changes this entry too.
        this.key = key;
        this.title = title;
        this.series = series;
        this.level = level;
        this.tags = tags;
        this.keywords = keywords;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.note = note;
        this.label = label;
        this.hint = hint;
        this.hits = hits;
        this.dps = dps;
        this.permanent = permanent;
        this.partialCount = partialCount;
        this.regexCount = regexCount;
        this.targetLevel = targetLevel;
        this.updatedAt = updatedAt;
    }
}
