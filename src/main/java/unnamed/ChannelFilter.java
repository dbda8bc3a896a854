package unnamed;

import java.util.List;

/**
 * The hits of one search over the programme index: raw channel record indices whose names match
 * and programme record indices whose titles match (ActionRunner kind 21 reads both).
 */
public final class ChannelFilter {
    public final int[] channelHits;
    public final int[] programHits;

    public ChannelFilter(int[] channelHits, int[] programHits) {
        this.channelHits = channelHits;
        this.programHits = programHits;
    }

    /** Matches the query words against the index snapshot; the matcher is lost in this copy. */
    public static ChannelFilter match(FilteredIndex snapshot, List sources, boolean richMedia, EpochCheck isCurrent) {
        throw new IllegalStateException("ChannelFilter.match is lost in this copy");
    }
}
