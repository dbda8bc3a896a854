package unnamed;

/** The "info" object of a provider's movie answer, as MovieJsonParser fills it (empty values stay null where it says so). */
public class MovieDetails {
    public String backdrop;
    public int durationSeconds;
    public String cast;
    public String tmdbId;
    public String imdbId;
    public String genre;
    public String movieImage;
    public String plot;
    public String director;
    public String releaseDate;
    public String trailerUrl;
}
