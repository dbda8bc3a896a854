package unnamed;

/**
 * The second meaning that the lost cases gave the name TrackInfoItem (SettingsLabelLambda2 kind
 * 18, SettingsLambda2 kind 21): an optional (first, second) pair whose second is a non-negative
 * number, and a keyed entry whose value is numeric. No caller builds kind 21; kind 18 is the key
 * MinNodeSelector uses over its nodes (the rank/depth meaning of TrackInfoItem), so when that
 * meaning gets its own class, pair belongs there.
 */
public final class TrackValueItem {
    public final Pair2 pair;
    public final Entry data;

    public TrackValueItem(Pair2 pair, Entry data) {
        this.pair = pair;
        this.data = data;
    }
}
