package unnamed;

import java.util.List;

/**
 * The archive's picks over the programme index: the rows of the archive home (fresh, groups watched
 * often, the evening's programmes, programmes leaving the archive soon) and the recent and
 * recommended lists of the channel list (TaskDispatcher4 kind 1). They rank by viewing history,
 * which the index does not hold; the ranking is lost in this copy.
 */
public final class ArchivePicks {
    private ArchivePicks() {
    }

    /** Playlist groups watched often, most watched first. */
    public static List<FrequentGroup> frequentGroups(FilteredIndex index) {
        throw new IllegalStateException("ArchivePicks.frequentGroups is lost in this copy");
    }

    /** Airings recommended as fresh (the "tv_fresh" row). */
    public static int[] recommendedIndices(FilteredIndex index) {
        throw new IllegalStateException("ArchivePicks.recommendedIndices is lost in this copy");
    }

    /** The evening's airings of the given channels (the "tv_evening" row). */
    public static int[] pickDailyChannels(FilteredIndex index, int[] channelIds) {
        throw new IllegalStateException("ArchivePicks.pickDailyChannels is lost in this copy");
    }

    /** Airings that leave the archive within the given number of days after now (the "tv_expiring" row). */
    public static int[] listRange(FilteredIndex index, long now, int days) {
        throw new IllegalStateException("ArchivePicks.listRange is lost in this copy");
    }

    /** Airings watched recently. */
    public static int[] recentIndices(FilteredIndex index) {
        throw new IllegalStateException("ArchivePicks.recentIndices is lost in this copy");
    }

    /** Airings of the channels watched most. */
    public static int[] topChannelIds(FilteredIndex index) {
        throw new IllegalStateException("ArchivePicks.topChannelIds is lost in this copy");
    }

    /** Airings of series the user follows. */
    public static int[] scheduleChannelIndices(FilteredIndex index) {
        throw new IllegalStateException("ArchivePicks.scheduleChannelIndices is lost in this copy");
    }

    /** How much of an airing was watched, 0 to 1. */
    public static float watchRatio(FilteredIndex index, int airing) {
        throw new IllegalStateException("ArchivePicks.watchRatio is lost in this copy");
    }
}
