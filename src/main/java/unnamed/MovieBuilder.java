package unnamed;

/** The fields of one movie of an Xtream Codes provider's VOD list, as they are read. */
public final class MovieBuilder {
    public String name;
    public Integer streamId;
    public String streamIcon;
    public String categoryId;
    public String containerExtension;
    public String directSource;
    public String releaseDate;
    public String tmdbId;
    public String trailer;
    public Double rating;
    public String cast;
    public String director;
    public String plot;
    public String genre;
    public int year;
    public int added;
    public boolean isAdult;
}
