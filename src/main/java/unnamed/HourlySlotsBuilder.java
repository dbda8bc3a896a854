/*
 * Builds and shows a dialog of the hourly slots in one day that have not yet ended, titled with
 * the relative name of that day. Each kept hour becomes an item labelled with its start time. Each
 * item carries a RecordingSchedulerTask bound to the activity, the settings and that hour's start.
 * As a Function0, it does this work when invoked and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

public final class HourlySlotsBuilder implements Function0 {
    public final Activity activity;
    public final Channel2 settings;
    public final long dayStartMillis;

    public HourlySlotsBuilder(Activity activity, Channel2 settings, long dayStartMillis) {
        this.activity = activity;
        this.settings = settings;
        this.dayStartMillis = dayStartMillis;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Channel2 settings = this.settings;
        long dayStartMillis = this.dayStartMillis;

        DialogBuilder dialogBuilder = new DialogBuilder(
            14,
            null,
            TimeFormatUtils.formatRelativeDay(dayStartMillis),
            false
        );

        long currentTimeMs = System.currentTimeMillis();
        int i = 0;
        // Always steps through 24 slots of exactly 3,600,000 ms each, counted from dayStartMillis.
        // For a day that has fully passed, no item is added and the dialog is shown empty.
        while (i < 24) {
            long rowStartMs = dayStartMillis + (i * 3600000L);
            long rowEndMs = rowStartMs + 3600000L;

            // only hours that have not fully passed yet
            if (rowEndMs > currentTimeMs) {
                String timeLabel = TimeFormatUtils.formatHourMinute(rowStartMs, TimeFormatUtils.use12HourClock);
                // The row's end already lies after now, so only the start check decides. For
                // example, at 14:30 the 13:00 row was skipped and the 14:00 row is flagged as
                // current.
                boolean isCurrentHour = rowStartMs <= currentTimeMs && currentTimeMs < rowEndMs;
                RecordingSchedulerTask action = new RecordingSchedulerTask(activity, settings, rowStartMs);

                DialogBuilder.addItem(
                    dialogBuilder,
                    timeLabel,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    isCurrentHour,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    action,
                    522238
                );
            }

            i++;
        }

        dialogBuilder.show(activity);
        return Unit.INSTANCE;
    }
}
