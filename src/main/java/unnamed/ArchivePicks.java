package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The archive's picks over the programme index: the rows of the archive home (fresh, groups watched
 * often, the evening's programmes, programmes leaving the archive soon) and the recent and
 * recommended lists of the channel list (TaskDispatcher4 kind 1). Airings are those of the index
 * that are visible in it; the viewing history is the watch history (MediaIndexCache: its live and
 * archive programmes, newest first), the followed series are ConfigStore's.
 */
public final class ArchivePicks {
    /** Local hour at which the evening row takes each channel's airing; chosen here, the original hour is lost. */
    private static final int EVENING_HOUR = 20;

    private ArchivePicks() {
    }

    /** Playlist groups watched often, most watched first (ties: the one watched last first); each lists itself. */
    public static List<FrequentGroup> frequentGroups(FilteredIndex index) {
        Playlist playlist = index.index;
        LinkedHashMap<Integer, Integer> counts = new LinkedHashMap<>();
        for (int airing : recentIndices(index)) {
            for (int g = 0; g < playlist.groupNames.length; g++) {
                if (airing >= playlist.signals(g) && airing < playlist.signals(g) + playlist.getLength(g)) {
                    counts.merge(g, 1, Integer::sum);
                }
            }
        }
        ArrayList<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        ArrayList<FrequentGroup> groups = new ArrayList<>(ranked.size());
        for (Map.Entry<Integer, Integer> entry : ranked) {
            groups.add(new FrequentGroup(entry.getKey(), new int[]{entry.getKey()}));
        }
        return groups;
    }

    /** Airings recommended as fresh (the "tv_fresh" row): those not watched yet, latest first. */
    public static int[] recommendedIndices(FilteredIndex index) {
        ArrayList<Integer> fresh = new ArrayList<>();
        for (int airing = 0; airing < index.index.airingCount; airing++) {
            if (index.isVisible(airing) && watchRatio(index, airing) <= 0.0f) {
                fresh.add(airing);
            }
        }
        fresh.sort((a, b) -> Integer.compare(index.index.startOf(b), index.index.startOf(a)));
        return CollectionUtils.toIntArray(fresh);
    }

    /** The evening's airings of the given channels (the "tv_evening" row): each one's airing on air at the last EVENING_HOUR passed. */
    public static int[] pickDailyChannels(FilteredIndex index, int[] channelIds) {
        Playlist playlist = index.index;
        Calendar evening = Calendar.getInstance();
        evening.setTimeInMillis(Clock.currentTimeMillis());
        if (evening.get(Calendar.HOUR_OF_DAY) < EVENING_HOUR) {
            evening.add(Calendar.DAY_OF_MONTH, -1);
        }
        evening.set(Calendar.HOUR_OF_DAY, EVENING_HOUR);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        long at = evening.getTimeInMillis() / 1000L;
        ArrayList<Integer> picks = new ArrayList<>();
        for (int c : channelIds) {
            int first = playlist.firstProgram(c);
            for (int airing = first; airing < first + playlist.programCount(c); airing++) {
                if (playlist.startOf(airing) <= at && at < playlist.endOf(airing) && index.isVisible(airing)) {
                    picks.add(airing);
                }
            }
        }
        return CollectionUtils.toIntArray(picks);
    }

    /**
     * Airings that leave the archive within the given number of days after now (the "tv_expiring"
     * row), soonest first: an airing leaves once its channel's archive depth (Channel2.getExpiryMillis)
     * has passed since its start.
     */
    public static int[] listRange(FilteredIndex index, long now, int days) {
        Playlist playlist = index.index;
        long until = now + days * 86400000L;
        LinkedHashMap<Integer, Long> leaving = new LinkedHashMap<>();
        for (int airing = 0; airing < playlist.airingCount; airing++) {
            Channel2 channel = IconCache.channelAt(playlist, airing);
            if (channel == null || !index.isVisible(airing)) {
                continue;
            }
            long leavesAt = playlist.startOf(airing) * 1000L + (Clock.currentTimeMillis() - channel.getExpiryMillis());
            if (leavesAt > now && leavesAt <= until) {
                leaving.put(airing, leavesAt);
            }
        }
        ArrayList<Integer> airings = new ArrayList<>(leaving.keySet());
        airings.sort((a, b) -> Long.compare(leaving.get(a), leaving.get(b)));
        return CollectionUtils.toIntArray(airings);
    }

    /** Airings watched recently: the watch history's programmes found in the index, newest first, each once. */
    public static int[] recentIndices(FilteredIndex index) {
        LinkedHashSet<Integer> airings = new LinkedHashSet<>();
        for (WatchRecord.Entry entry : MediaIndexCache.INSTANCE.filterAvailable(Arrays.asList((byte) 1, (byte) 2))) {
            int airing = IconCache.findAiring(index.index, entry.program.separator, entry.program.startTime);
            if (airing >= 0 && index.isVisible(airing)) {
                airings.add(airing);
            }
        }
        return CollectionUtils.toIntArray(airings);
    }

    /** Airings begun and not watched to the end (95%, as the callers count watched): the resume picks, newest first. */
    public static int[] topChannelIds(FilteredIndex index) {
        ArrayList<Integer> begun = new ArrayList<>();
        for (int airing : recentIndices(index)) {
            float ratio = watchRatio(index, airing);
            if (ratio > 0.0f && ratio < 0.95f) {
                begun.add(airing);
            }
        }
        return CollectionUtils.toIntArray(begun);
    }

    /** Airings of series the user follows (ConfigStore's followed record keys), latest first. */
    public static int[] scheduleChannelIndices(FilteredIndex index) {
        Playlist playlist = index.index;
        FollowConfig config = ConfigStore.INSTANCE.getConfig();
        ArrayList<Integer> followed = new ArrayList<>();
        synchronized (config.followedChannels) {
            for (int airing = 0; airing < playlist.airingCount; airing++) {
                if (index.isVisible(airing) && config.followedChannels.containsKey(playlist.idOf(playlist.recordOf(airing)))) {
                    followed.add(airing);
                }
            }
        }
        followed.sort((a, b) -> Integer.compare(playlist.startOf(b), playlist.startOf(a)));
        return CollectionUtils.toIntArray(followed);
    }

    /** How much of an airing was watched, 0 to 1: its watch history position over its length (0 when not watched). */
    public static float watchRatio(FilteredIndex index, int airing) {
        Playlist playlist = index.index;
        Channel2 channel = IconCache.channelAt(playlist, airing);
        int duration = playlist.durationMinutes(airing) * 60;
        if (channel == null || duration <= 0) {
            return 0.0f;
        }
        long start = playlist.startOf(airing) * 1000L;
        WatchRecord.Entry entry = MediaIndexCache.INSTANCE.findEntry(new EpgProgram(start, playlist.endOf(airing) * 1000L, channel.id));
        return entry == null ? 0.0f : Math.min(1.0f, Math.max(0.0f, (float) entry.position / duration));
    }
}
