/*
 * Applied to each channel option within a daily window, this parses the option's label against
 * today's date. It tallies approximate matches per channel key in the shared countsByItem map.
 * Options that end after the threshold and have usable team names are queued as PendingEvent
 * entries in the shared results list. The caller supplies both collections and reads them after
 * all options have been passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DailyEventCounter implements Function1 {
    public final int windowEnd;
    public final ZonedDateTime currentTime;
    public final HashMap countsByItem;
    public final Channel2 key;
    public final int threshold;
    public final ArrayList results;

    public DailyEventCounter(int windowEnd, ZonedDateTime currentTime, HashMap countsByItem, Channel2 key, int threshold, ArrayList results) {
        this.windowEnd = windowEnd;
        this.currentTime = currentTime;
        this.countsByItem = countsByItem;
        this.key = key;
        this.threshold = threshold;
        this.results = results;
    }

    @Override
    public final Object invoke(Object input) {
        ChannelOptions options = (ChannelOptions) input;
        int value = options.width;
        // width acts as the start and height as the end: starts after windowEnd and empty or
        // reversed spans such as start 500, end 500 are ignored.
        if (value > this.windowEnd || options.height <= value) {
            return Unit.INSTANCE;
        }
        String title = options.label;
        ZonedDateTime time = this.currentTime;
        // The title is parsed with the current year, month and day so that date parts in it can be
        // resolved.
        MatchInfo match = MatchParser.parseMatch(time.getYear(), title, time.getMonthValue(), time.getDayOfMonth());
        boolean marked = match.approximate;
        Channel2 ownerKey = this.key;
        // Approximate matches are counted even when the option is later skipped by the threshold
        // check; a missing count starts at 0.
        if (marked) {
            HashMap counts = this.countsByItem;
            Integer result = (Integer) counts.get(ownerKey);
            counts.put(ownerKey, (result != null ? result : 0) + 1);
        }
        int end = options.height;
        // Only options that end after the threshold become events; ending exactly at it is
        // excluded.
        if (end <= this.threshold) {
            return Unit.INSTANCE;
        }
        // Because && binds tighter than ||, an event needs both home and away names, or an
        // approximate match with a fallback name.
        if (match.homeName != null && match.awayName != null || marked && match.fallbackName != null) {
            // Start and end are multiplied by 1000, for example 3600 becomes 3600000, and the flag
            // is always false here.
            PendingEvent event = new PendingEvent(ownerKey, options.width * 1000L, end * 1000L, match, options.label, false);
            this.results.add(event);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
