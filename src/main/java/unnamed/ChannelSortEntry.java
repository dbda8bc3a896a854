package unnamed;

/**
 * A channel with the keys a channel list is sorted by: its section (group), whether it is pinned
 * to the end or flagged to the front, its number, its watch score and an extra rank (positive
 * ranks first).
 */
public final class ChannelSortEntry {
    public final Channel2 channel;
    public final int group;
    public final boolean pinned;
    public final boolean flagged;
    public final Integer number;
    public final double score;
    public final int extraRank;

    public ChannelSortEntry(Channel2 channel, int group, boolean pinned, boolean flagged, Integer number, double score, int extraRank) {
        this.channel = channel;
        this.group = group;
        this.pinned = pinned;
        this.flagged = flagged;
        this.number = number;
        this.score = score;
        this.extraRank = extraRank;
    }
}
