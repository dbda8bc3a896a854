package unnamed;

/**
 * What a programme title tells about a match: the two teams (or a fallback name when they are not
 * both found), the competition title, the sport if named, and how sure the parse is. exact marks a
 * parse of a full fixture (such an event is never primary in a section); approximate one whose
 * time is only near the match.
 */
public final class MatchInfo {
    public final String homeName;
    public final String awayName;
    public final String fallbackName;
    public final String title;
    public final Sport sport;
    public final boolean exact;
    public final boolean approximate;

    public MatchInfo(String homeName, String awayName, String fallbackName, String title, Sport sport, boolean exact, boolean approximate) {
        this.homeName = homeName;
        this.awayName = awayName;
        this.fallbackName = fallbackName;
        this.title = title;
        this.sport = sport;
        this.exact = exact;
        this.approximate = approximate;
    }
}
