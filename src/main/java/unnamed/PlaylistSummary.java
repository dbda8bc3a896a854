package unnamed;

/** What a playlist's JSON header tells (ArgTask 2): its name, its total as text, and a count. */
public final class PlaylistSummary {
    public final String name;
    public final String total;
    public final int count;

    public PlaylistSummary(String name, String total, int count) {
        this.name = name;
        this.total = total;
        this.count = count;
    }
}
