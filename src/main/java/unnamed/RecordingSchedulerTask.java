/*
 * Shows a dialog titled with the day of startMillis that lists start times in five-minute steps
 * across the following hour. Each listed time is tied to an action for the channel, and slots
 * already well in the past are left out.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

public final class RecordingSchedulerTask implements Function0 {
    public final Activity activity;
    public final Channel2 params;
    public final long startMillis;

    public RecordingSchedulerTask(Activity activity, Channel2 channel2, long startMillis) {
        this.activity = activity;
        this.params = channel2;
        this.startMillis = startMillis;
    }

    @Override
    public final Object invoke() {
        DialogBuilder builder = new DialogBuilder(14, null, TimeFormatUtils.formatRelativeDay(this.startMillis), false);
        long currentMillis = System.currentTimeMillis();
        // This yields minutes 0, 5 and so on up to 55: until excludes 60, so there are twelve
        // values and last is 55.
        kotlin.ranges.IntProgression minutes = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, 60), 5);
        int minute = minutes.getFirst();
        int last = minutes.getLast();
        int step = minutes.getStep();
        if (step > 0 && minute <= last || step < 0 && last <= minute) {
            while (true) {
                // Minute 10 gives startMillis + 600000. currentMillis is taken once before the
                // loop, so every slot is judged against the same instant.
                long time = minute * 60000L + this.startMillis;
                // Offer only slots that have not ended more than five minutes ago
                if (300000L + time > currentMillis) {
                    DialogBuilder.addItem(builder, TimeFormatUtils.formatHourMinute(time, TimeFormatUtils.use12HourClock), null,
                            null, false, false, null, null, null, null, null, null, false, null, null, false, null, null,
                            null, new TimeRangeDialogAction(time, currentMillis, this.params, this.activity), 524286);
                }
                // The loop stops right after handling last, so 55 is included and nothing past it
                // is.
                if (minute == last) {
                    break;
                }
                minute += step;
            }
        }
        builder.show(this.activity);
        return Unit.INSTANCE;
    }
}
