/*
 * Immutable pair of a long time value and a TmdbSearchResult, both stored as given.
 */
package unnamed;

public final class TimedEntry {
    public final TmdbSearchResult mediaPeriod;
    public final long timeUs;

    public TimedEntry(long j, TmdbSearchResult tmdbSearchResult) {
        this.timeUs = j;
        this.mediaPeriod = tmdbSearchResult;
    }
}
