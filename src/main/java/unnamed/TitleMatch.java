package unnamed;

/** One library search result MediaTitles.findMatch picks from: its name and what kind of title it is. */
public final class TitleMatch {
    public String name;
    public VodMediaType type;
}
