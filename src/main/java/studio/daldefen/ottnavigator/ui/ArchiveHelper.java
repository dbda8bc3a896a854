/*
 * Formats and resolves archive playlist entries for display and playback: series-number labels,
 * date and time strings, and tile titles that mark followed records. Programs are either built
 * from a playlist entry's own fields or looked up in the guide cache by exact start second.
 * openArchive checks that the entry has a channel and is visible in the chosen filtered index,
 * then posts the archive action with a 1 ms delay, or shows the empty-list message and calls
 * onEmpty.
 */
package studio.daldefen.ottnavigator.ui;

import unnamed.Function0;

import android.app.Activity;

import java.util.Arrays;
import java.util.Iterator;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.App;

import unnamed.CollectionUtils;
import unnamed.ComparableUtils;
import unnamed.ArrayUtils;
import unnamed.Clock;
import unnamed.DispatchAction2;
import unnamed.EpgCache;
import unnamed.AppState2;
import unnamed.EpgProgram;
import unnamed.FollowConfig;
import unnamed.ConfigStore;
import unnamed.Function22;
import unnamed.FilteredIndex;
import unnamed.IconCache;
import unnamed.Joiner;
import unnamed.Keys;
import unnamed.Playlist;
import unnamed.TimeFormatUtils;
import unnamed.UiHelper;
import unnamed.Channel2;

public final class ArchiveHelper {
    /**
     * An episode of 0 yields null whatever the season is; a nonzero season gives "<label> 2.4",
     * and a positive count appends " [10]", giving "<label> 2.4 [10]".
     */
    public static String formatSeriesNumber(int season, int episode, int episodeCount) {
        String string = App.appContext.getString(R.string.browse_description_series_number);
        String s;
        if (episode == 0) {
            s = null;
        } else if (season != 0) {
            s = string + " " + season + "." + episode;
        } else {
            s = Joiner.join(episode, string, " ");
        }
        if (s != null) {
            return episodeCount > 0 ? s + " [" + episodeCount + "]" : s;
        }
        return null;
    }

    public static String seriesNumberOf(Playlist playlist, int i) {
        return formatSeriesNumber(playlist.season(i), playlist.episode(i), playlist.episodeCount(i));
    }

    /**
     * Start and end seconds become milliseconds; the title and description are read at the entry's
     * program index, while season, episode and count are read at the entry itself.
     */
    public static EpgProgram buildRecord(Playlist playlist, int i, Channel2 channel) {
        long l = playlist.startSeconds(i) * 1000L;
        int programIndex = playlist.programIndex(i);
        EpgProgram program = new EpgProgram(l, playlist.endSeconds(i) * 1000L, channel.id);
        program.prefix = playlist.title(programIndex);
        program.season = playlist.season(i);
        program.episode = playlist.episode(i);
        program.episodeCount = playlist.episodeCount(i);
        program.description = playlist.description(programIndex);
        return program;
    }

    public static EpgProgram findRecord(Playlist playlist, int i, Channel2 channel) {
        int startSeconds = playlist.startSeconds(i);
        // Multiplying by 1000L does the product in long arithmetic, so large second counts do not
        // overflow int.
        long l = startSeconds * 1000L;
        try {
            EpgCache cache = AppState2.guide.cache();
            Iterator iterator = ((Iterable) cache.fetchRange(l, l, channel.id)).iterator();
            // Returns the first cached program whose start truncates to the same whole second, so
            // with a start of 1000 s a startTime of 1,000,500 ms also matches; it yields null when
            // nothing matches or on any logged exception.
            while (true) {
                Object item;
                if (iterator.hasNext()) {
                    item = iterator.next();
                    if ((int) (((EpgProgram) item).startTime / 1000L) != startSeconds) {
                        continue;
                    }
                } else {
                    item = null;
                }
                return (EpgProgram) item;
            }
        } catch (Exception e) {
            Clock.logError(e, null);
            return null;
        }
    }

    public static String formatTimestamp(int i) {
        // The output is the date and the time joined by a space, and the time follows the current
        // use12HourClock flag.
        long l = i * 1000L;
        return Keys.concat(TimeFormatUtils.formatDate(l), " ", TimeFormatUtils.formatTime(l, TimeFormatUtils.use12HourClock));
    }

    /**
     * Followed titles (ConfigStore's follow list) get a star prefix, checked while holding its lock. More than one
     * airing shows the count and time; otherwise the time and channel name are shown, and the name
     * is dropped when the channel is null.
     */
    public static final String buildTileTitle(final int recordIndex, final int timeIndex, final int airings, final FilteredIndex filterIndex, final Channel2 channel2) {
        String prefix = "";
        final Playlist playlist = filterIndex.index;
        // The follow check uses the record id at recordIndex, while the displayed time comes from
        // timeIndex.
        final long id = playlist.recordId(recordIndex);
        final FollowConfig store = ConfigStore.INSTANCE.getConfig();
        boolean containsKey;
        synchronized (store.followedChannels) {
            containsKey = store.followedChannels.containsKey(id);
        }
        if (containsKey) {
            prefix = "\u2605 ";
        }
        String text;
        // With 2 or more airings the title shows the formatted airings count, " · ", and then the
        // timestamp.
        if (airings > 1) {
            text = Keys.concat(String.format(App.appContext.getString(R.string.archive_tile_airings),
                    Arrays.copyOf(new Object[]{Integer.valueOf(airings)}, 1)), " \u00b7 ", formatTimestamp(playlist.startSeconds(timeIndex)));
        } else {
            // filterNotNull drops a missing channel name, so a null channel leaves only the
            // timestamp with no separator.
            text = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{formatTimestamp(playlist.startSeconds(timeIndex)), channel2 != null ? channel2.displayName() : null}), " \u00b7 ", null, null,
                    null, 62);
        }
        return prefix.concat(text);
    }

    public static final void openArchive(final Activity activity, final FilteredIndex filterIndex, final int i, final Function0 condition, final Function0 onEmpty, final Function22 callback) {
        final Playlist playlist = filterIndex.index;
        final Channel2 channel = IconCache.channelAt(playlist, i);
        FilteredIndex current = IconCache.currentIndex();
        FilteredIndex index = filterIndex;
        // Prefer the currently shown index when it belongs to the same playlist
        if (current != null) {
            // The currently shown index replaces the passed one only when it wraps the very same
            // playlist object, because the comparison is by reference.
            if (current.index != playlist) {
                current = null;
            }
            if (current != null) {
                index = current;
            }
        }
        // Visibility is checked in whichever index was chosen; a null channel or an entry that is
        // not visible shows the empty-archive message and then invokes onEmpty.
        if (channel != null && index.isVisible(i)) {
            Clock.postDelayed(1L, new DispatchAction2(playlist, i, channel, condition, callback, 0));
        }
        else {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.archive_list_empty));
            onEmpty.invoke();
        }
    }
}
