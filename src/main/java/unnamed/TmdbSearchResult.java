/*
 * Plain holder that TmdbLookup.searchMetadata returns: the TMDB id as a digit string, the media
 * kind, ready-to-load image URLs (or null) and the detail fields.
 */
package unnamed;

import java.util.List;

public final class TmdbSearchResult {
    public final List<String> actors;
    public final String backdropUrl;
    public final List<String> directors;
    public final boolean isTv;
    public final List<String> genres;
    public final String posterUrl;
    public final double rating;
    public final String title;
    public final String tmdbId;
    public final int year;

    /**
     * Keeps the lists by reference, as the TmdbData they came from does.
     */
    public TmdbSearchResult(String tmdbId, boolean isTv, String title, String posterUrl, String backdropUrl, double rating, int year,
            List<String> actors, List<String> directors, List<String> genres) {
        this.tmdbId = tmdbId;
        this.isTv = isTv;
        this.title = title;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.rating = rating;
        this.year = year;
        this.actors = actors;
        this.directors = directors;
        this.genres = genres;
    }
}
