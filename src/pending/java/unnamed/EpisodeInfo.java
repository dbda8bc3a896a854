package unnamed;

/** An episode as a metadata search returns it: show title, season, episode and overall number, air date. */
public final class EpisodeInfo {
    public String showTitle;
    public int season;
    public int episode;
    public int number;
    public String airDate;
    public String title;
}
