/*
 * Deferred action that opens a dialog of durations starting at one moment: the title shows that
 * moment's day and clock time, and each entry covers some minutes from it and leads to
 * ShowRecordingDialogAction with the matching start and end.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.Arrays;
import java.util.Iterator;

public final class TimeRangeDialogAction implements Function0 {
    public final Activity activity;
    public final Channel2 session;
    public final long from;
    public final long to;

    public TimeRangeDialogAction(long from, long to, Channel2 session, Activity activity) {
        this.activity = activity;
        this.session = session;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Channel2 session = this.session;
        // Taking the later bound makes the order of from and to irrelevant: from 10000 and to 5000
        // both start the entries at 10000.
        long maxOf = Math.max(this.from, this.to);
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, StringConcat.concat(TimeFormatUtils.formatRelativeDay(maxOf), " ", TimeFormatUtils.formatHourMinute(maxOf, TimeFormatUtils.use12HourClock)), false);
        Iterator it = Arrays.asList(new Integer[]{}).iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // Minutes become milliseconds: 30 minutes after 1000000 ms ends at 1000000 + 1800000 =
            // 2800000.
            long end = intValue * 60000L + maxOf;
            // The label passes seconds (minutes × 60) to formatDuration, the subtitle shows
            // start-end clock times, and only the 60-minute entry gets its flag set to true.
            DialogBuilder.addItem(dialogBuilder, TimeFormatUtils.formatDuration(activity.getResources(), intValue * 60), StringConcat.concat(TimeFormatUtils.formatHourMinute(maxOf, TimeFormatUtils.use12HourClock), "-", TimeFormatUtils.formatHourMinute(end, TimeFormatUtils.use12HourClock)), null, false, false, null, null, null, null, null, null, intValue == 60, null, null, false, null, null, null, new ShowRecordingDialogAction(maxOf, end, session, activity), 522236);
        }
        dialogBuilder.show(activity);
        return Unit.INSTANCE;
    }
}
