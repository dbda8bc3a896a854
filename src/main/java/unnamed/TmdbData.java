/*
 * Final-field value holding one TMDB answer: overview text, image paths, rating, year and the
 * actor, director and genre lists. parseMovie, parseEpisode and loadFromCache build it, and
 * saveToCache writes it out as JSON. withOverview makes the copy used when an English overview
 * replaces a blank localized one. Any field may be null or zero, and equals and hashCode cover all
 * eight fields.
 */
package unnamed;

import java.util.List;

public final class TmdbData {
    public final List<String> actors;
    public final String backdropPath;
    public final List<String> directors;
    public final List<String> genres;
    public final String overview;
    public final String posterPath;
    public final double rating;
    public final int year;

    /**
     * Stores each argument as given, including the list references, so a caller that later changes
     * a list it passed also changes this object's equality and hash.
     */
    public TmdbData(String overview, String posterPath, String backdropPath, double rating, int year, List<String> actors,
            List<String> directors, List<String> genres) {
        this.overview = overview;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.rating = rating;
        this.year = year;
        this.actors = actors;
        this.directors = directors;
        this.genres = genres;
    }

    /**
     * Copies every field of data except the overview, sharing the three lists rather than
     * duplicating them. The English fallback uses it to keep the localized poster, rating and
     * credits while taking only the English overview.
     */
    public static TmdbData withOverview(TmdbData data, String overview) {
        return new TmdbData(overview, data.posterPath, data.backdropPath, data.rating, data.year, data.actors, data.directors, data.genres);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TmdbData)) {
            return false;
        }
        TmdbData that = (TmdbData) other;
        // Rating goes through Double.compare rather than ==, so two NaN ratings count as equal and
        // 0.0 differs from -0.0, matching the doubleToLongBits used in hashCode.
        if (!ObjectUtils.equal(this.overview, that.overview) || !ObjectUtils.equal(this.posterPath, that.posterPath) || !ObjectUtils.equal(this.backdropPath, that.backdropPath) || Double.compare(this.rating, that.rating) != 0 || this.year != that.year || !ObjectUtils.equal(this.actors, that.actors) || !ObjectUtils.equal(this.directors, that.directors) || !ObjectUtils.equal(this.genres, that.genres)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int actorsHash;
        String overview = this.overview;
        int directorsHash = 0;
        // Uses a 31-multiplier chain over the same fields, in the same order as equals. Null
        // fields contribute 0, and the double rating is folded to an int by XOR of its high and
        // low 32 bits.
        int result = (overview == null ? 0 : overview.hashCode()) * 31;
        String posterPath = this.posterPath;
        result = (result + (posterPath == null ? 0 : posterPath.hashCode())) * 31;
        String backdropPath = this.backdropPath;
        int backdropHash = backdropPath == null ? 0 : backdropPath.hashCode();
        long ratingBits = Double.doubleToLongBits(this.rating);
        int withYear = (((((result + backdropHash) * 31) + ((int) (ratingBits ^ (ratingBits >>> 32)))) * 31) + this.year) * 31;
        List<String> actors = this.actors;
        if (actors == null) {
            actorsHash = 0;
        } else {
            actorsHash = actors.hashCode();
        }
        int withActors = (withYear + actorsHash) * 31;
        List<String> directors = this.directors;
        if (directors == null) {
            directorsHash = 0;
        } else {
            directorsHash = directors.hashCode();
        }
        int withDirectors = (withActors + directorsHash) * 31;
        List<String> genres = this.genres;
        return withDirectors + (genres != null ? genres.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TmdbData(overview=");
        sb.append(this.overview);
        sb.append(", posterPath=");
        sb.append(this.posterPath);
        sb.append(", backdropPath=");
        sb.append(this.backdropPath);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", actors=");
        sb.append(this.actors);
        sb.append(", directors=");
        sb.append(this.directors);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(")");
        return sb.toString();
    }
}
