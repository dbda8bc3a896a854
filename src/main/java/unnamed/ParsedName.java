package unnamed;

/** What a title's episode marker gives: season and episode (0 when absent) and the text after it. */
public final class ParsedName {
    public final int season;
    public final int episode;
    /** The text after the marker, trimmed; empty when nothing follows. */
    public final String suffix;

    public ParsedName(int season, int episode, String suffix) {
        this.season = season;
        this.episode = episode;
        this.suffix = suffix;
    }
}
