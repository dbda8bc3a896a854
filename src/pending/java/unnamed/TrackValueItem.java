package unnamed;

/**
 * The second meaning that the lost cases gave the name TrackInfoItem (SettingsLambda kind 20,
 * SettingsLabelLambda2 kind 18, SettingsLambda2 kind 21): a
 * track choice with a value to show, an optional (first, second) pair whose second is a
 * non-negative number, and a keyed entry whose value is numeric. No caller builds these cases,
 * except kind 18, which MinNodeSelector uses as a key over its nodes (the rank/depth meaning of
 * TrackInfoItem); when that meaning gets its own class, pair belongs there.
 */
public final class TrackValueItem {
    public final Object value;
    public final Pair2 pair;
    public final Entry data;

    public TrackValueItem(Object value, Pair2 pair, Entry data) {
        this.value = value;
        this.pair = pair;
        this.data = data;
    }
}
