package unnamed;

/**
 * Watch progress of one VOD item, kept by the progress store under the item's key. Times are in
 * seconds: position is where playback resumes, duration the item's length, count the seconds
 * watched in all, syncTime and updatedAt the server-corrected epoch seconds of the last change.
 * group, season and episode tie an episode to its show. merged marks an entry rebuilt from a
 * watched mark of another session.
 */
public final class CatalogEntry {
    public final String key;
    public final int position;
    public final int duration;
    public final int count;
    public final boolean finished;
    public final int syncTime;
    public final String group;
    public final int season;
    public final int episode;
    public final int updatedAt;
    public final boolean merged;
    /** A hidden source's entry: the library's source list leaves it out (BrowseLoadTask); nothing in this copy sets it. */
    public boolean hidden;

    public CatalogEntry(String key, int position, int duration, int count, boolean finished, int syncTime, String group, int season,
            int episode, int updatedAt, boolean merged) {
        this.key = key;
        this.position = position;
        this.duration = duration;
        this.count = count;
        this.finished = finished;
        this.syncTime = syncTime;
        this.group = group;
        this.season = season;
        this.episode = episode;
        this.updatedAt = updatedAt;
        this.merged = merged;
    }

    /** Started and not finished. */
    public final boolean isOpen() {
        return !this.finished && this.position > 0;
    }
}
