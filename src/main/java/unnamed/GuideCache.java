/*
 * Holds the program-guide view state for a scrolling timeline: a time window, a cursor time, a
 * zoom that turns minutes into pixels, and small per-channel caches. loadPrograms() returns cached
 * programs when they cover an hour on each side of the visible span and are under ten minutes old.
 * Otherwise it schedules a background fetch, at most one per channel every 1.5 seconds, and
 * meanwhile returns whatever is cached. buildProgramList() fills the gaps between fetched programs
 * with hour-aligned placeholders, and findProgramAt() picks the entry for a time. All times are
 * epoch milliseconds shifted by Clock.offset.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class GuideCache {
    public final MapCache<String, CachedGuide> guideCache;
    public kotlin.jvm.functions.Function1 listener;
    public ChannelGroup guideSource;
    public final long windowStart;
    public final long windowEnd;
    public long cursorTime;
    public int selectedIndex;
    public int offsetMinutes;
    public MediaTrack2 currentProgram;
    public final MapCache<String, Long> timeCache;
    public long lastUpdate;
    public final MapCache<String, TimestampHolder> lastFetchTimes;
    public final AtomicInteger requestCounter;
    public final float zoomFactor;
    public List<Channel2> channels;

    public GuideCache(float zoomFactor) {
        Integer weekDays = 7;
        this.zoomFactor = zoomFactor;
        this.channels = EmptyCollections.LIST;
        App app = App.appContext;
        // Full-week mode spans seven days back and forward; otherwise the window runs from four
        // hours back to ten hours ahead, e.g. 10:47 minus four hours is 06:47, stored as 06:30.
        boolean fullWeek = app.isFullWeekGuide();
        // the start of the window is rounded down to a half-hour boundary
        this.windowStart = (System.currentTimeMillis() + Clock.offset
                - (fullWeek ? StringUtils2.daysToMillis(weekDays) : StringUtils2.hoursToMillis(4))) / 1800000L * 1800000L;
        // The end is not rounded.
        this.windowEnd = System.currentTimeMillis() + Clock.offset
                + (fullWeek ? StringUtils2.daysToMillis(weekDays) : StringUtils2.hoursToMillis(10));
        // The cursor starts on the current half hour, e.g. 10:47 becomes 10:30.
        this.cursorTime = (System.currentTimeMillis() + Clock.offset) / 1800000L * 1800000L;
        this.lastUpdate = System.currentTimeMillis() + Clock.offset;
        this.guideCache = new MapCache<>(3);
        this.timeCache = new MapCache<>(3);
        this.lastFetchTimes = new MapCache<>(3);
        this.requestCounter = new AtomicInteger();
    }

    public final Channel2 currentChannel() {
        return (Channel2) CollectionUtils.getOrNull(this.selectedIndex, this.channels);
    }

    /**
     * Offset of a time from the cursor in pixels: for example, 30 minutes after the cursor at zoom
     * 4 gives 120, and earlier times give negative values.
     */
    public final float timeToPixels(long timeMs) {
        return (timeMs - cursorTime) / 60000.0F * this.zoomFactor;
    }

    /**
     * Inverse of timeToPixels for a width; the result is truncated to whole milliseconds.
     */
    public final long pixelsToMillis(float px) {
        return (long) (px / this.zoomFactor * 60000.0F);
    }

    /**
     * offsetMinutes is converted as a pixel width, so the cursor can go no later than windowEnd
     * minus the visible span. If that span is wider than the window, the upper bound falls back to
     * windowStart. The method returns whether the cursor moved.
     */
    public final boolean updateCursor(long timeMs) {
        long offsetMs = pixelsToMillis(this.offsetMinutes);
        long diffMs = windowEnd - offsetMs;
        long maxTime = Math.max(windowStart, diffMs);
        long clamped = kotlin.ranges.RangesKt.coerceIn(timeMs, windowStart, maxTime);
        if (clamped == this.cursorTime) return false;
        this.cursorTime = clamped;
        return true;
    }

    public final List<MediaTrack2> loadPrograms(Channel2 channel) {
        Integer oneHour = 1;
        // Stamps when each channel was last asked for, creating its holder on first use.
        TimestampHolder holder = lastFetchTimes.get(channel.id);
        if (holder == null) {
            holder = lastFetchTimes.getOrPut(channel.id, TimestampHolder::new);
        }
        holder.value = System.currentTimeMillis() + Clock.offset;

        CachedGuide cached = guideCache.get(channel.id);

        // The needed coverage runs from one hour before the cursor to one hour past the end of the
        // visible span.
        long fetchFrom = cursorTime - StringUtils2.hoursToMillis(oneHour);
        long visibleEnd = pixelsToMillis(offsetMinutes) + cursorTime;
        long fetchTo = StringUtils2.hoursToMillis(oneHour) + visibleEnd;

        // A cache hit needs full coverage and a fetch younger than ten minutes.
        if (cached != null
                && cached.startTime <= fetchFrom
                && cached.endTime >= fetchTo
                && System.currentTimeMillis() + Clock.offset - cached.fetchedAt < StringUtils2.minutesToMillis(10)) {
            return cached.programs;
        }

        Long last = timeCache.get(channel.id);
        // Throttle: the timestamp is stored before scheduling, so repeated calls within 1500 ms
        // for one channel schedule nothing.
        if (last == null || System.currentTimeMillis() + Clock.offset - last >= 1500L) {
            timeCache.put(channel.id, System.currentTimeMillis() + Clock.offset);

            // The counter is only read here, and its current value tags both tasks.
            final int token = requestCounter.get();

            // Asks for six extra hours before and twelve after the needed range, clipped to the
            // window.
            long requestFrom = Math.max(windowStart, fetchFrom - StringUtils2.hoursToMillis(6));
            long requestTo = Math.min(windowEnd, StringUtils2.hoursToMillis(12) + fetchTo);

            SwitchTask2 task = new SwitchTask2(token, this, channel, 1);
            String key = "guide/" + channel.id;
            CacheRefreshTask refresh = new CacheRefreshTask(channel, requestFrom, requestTo, this, task, token);
            PollingScheduler.instance.schedule(task, refresh, key);
        }

        // While a fetch is pending, stale or partial cached programs are still returned; null
        // means the channel has nothing cached.
        if (cached != null) {
            return cached.programs;
        }
        return null;
    }

    public static ArrayList<MediaTrack2> buildProgramList(
            Channel2 channel,
            List<MediaTrack2> programs,
            long rangeFrom,
            long rangeTo) {
        Integer oneHour = 1;
        ArrayList<MediaTrack2> result = new ArrayList<>(programs.size() + 8);

        // The placeholder text is the loading string while the epg threadHolder holds a value, and
        // the no-guide string otherwise.
        Object loading = AppState2.epg.threadHolder.get();
        String fillerText;
        if (loading != null) {
            Context ctx = App.appContext;
            fillerText = ctx.getString(R.string.loading_data);
        } else {
            Context ctx = App.appContext;
            fillerText = ctx.getString(R.string.no_teleguide);
        }

        kotlin.jvm.internal.Ref.LongRef cursor = new kotlin.jvm.internal.Ref.LongRef();
        // Starts at the full hour at or before rangeFrom, e.g. 10:47 becomes 10:00.
        long hours = rangeFrom / StringUtils2.hoursToMillis(oneHour);
        cursor.element = StringUtils2.hoursToMillis(oneHour) * hours;

        // The list is walked in its given order. Programs ending at or before the cursor are
        // skipped, a gap before a program gets fillers, and an overlapping program only moves the
        // cursor forward.
        for (MediaTrack2 program : programs) {
            if (program.info.endTime > cursor.element) {
                if (program.info.startTime > cursor.element) {
                    addFillers(cursor, result, fillerText, channel, program.info.startTime);
                }
                result.add(program);
                cursor.element = Math.max(cursor.element, program.info.endTime);
            }
        }

        // Trailing fillers run up to rangeTo.
        addFillers(cursor, result, fillerText, channel, rangeTo);
        return result;
    }

    // fills the gap up to the given time with placeholder entries ending on full hours
    public static final void addFillers(kotlin.jvm.internal.Ref.LongRef cursor, ArrayList<MediaTrack2> result, String fillerText, Channel2 channel, long until) {
        Integer oneHour = 1;
        // Gaps under one minute stay unfilled. Each filler ends at the next full hour or at until,
        // so a cursor of 10:20 with until 12:30 yields 10:20–11:00, 11:00–12:00 and 12:00–12:30.
        while (until - cursor.element >= StringUtils2.minutesToMillis(oneHour)) {
            long nextHour = cursor.element / StringUtils2.hoursToMillis(oneHour) + 1L;
            long fillerEnd = Math.min(until, StringUtils2.hoursToMillis(oneHour) * nextHour);
            // Filler times are given in seconds, cast to int.
            MediaTrack2 filler = new MediaTrack2((int) (cursor.element / 1000L), fillerText, (int) (fillerEnd / 1000L), channel.id);
            filler.state = 6;
            result.add(filler);
            cursor.element = fillerEnd;
        }
    }

    /**
     * Returns the entry covering timeMs (start inclusive, end exclusive), else the first entry
     * starting at or after it, else the last entry; null only for a null or empty list.
     */
    public static MediaTrack2 findProgramAt(long timeMs, List<MediaTrack2> programs) {
        if (programs == null || programs.isEmpty()) return null;

        MediaTrack2 found = null;
        for (MediaTrack2 item : programs) {
            if (timeMs >= item.info.startTime && timeMs < item.info.endTime) {
                found = item;
                break;
            }
        }

        if (found == null) {
            MediaTrack2 result = null;
            for (MediaTrack2 item : programs) {
                if (item.info.startTime >= timeMs) {
                    result = item;
                    break;
                }
            }
            if (result == null) {
                return (MediaTrack2) CollectionUtils.last(programs);
            }
            return result;
        }

        return found;
    }
}
