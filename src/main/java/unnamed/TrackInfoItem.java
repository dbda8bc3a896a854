package unnamed;

/**
 * One audio, video or subtitle track as the player's track menus list it. id is the index the
 * player takes back to select the track.
 */
public final class TrackInfoItem {
    public final int id;
    public final String label;
    public final String language;
    /** Video tracks: width, height and frame rate. */
    public MenuEntry<Integer, Integer, Float> videoSize;
    public int groupIndex;
    /** The track's place in the preferred order, lowest first (MinNodeSelector picks the lowest); 0 unless set. */
    public int rank;
    /** Audio tracks: channel count and sample rate. */
    public Pair3<Integer, Integer> audioParams;
    /** The track type the player's status line names (StatusUpdater); nothing sets it in this copy. */
    public int kind;

    /** Bit 3 of mask set: no language. */
    public TrackInfoItem(int id, String label, int mask, String language) {
        this.id = id;
        this.label = label;
        this.language = (mask & 8) != 0 ? null : language;
    }
}
