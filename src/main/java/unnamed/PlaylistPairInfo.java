package unnamed;

/**
 * What {@code BackgroundTask2} kind 1 reads from one JSON object: two text values. Nothing in
 * this copy builds that kind, so only the two values are kept.
 */
public final class PlaylistPairInfo {
    public final String first;
    public final String second;

    public PlaylistPairInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
