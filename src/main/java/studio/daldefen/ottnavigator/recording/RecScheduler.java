package studio.daldefen.ottnavigator.recording;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import studio.daldefen.ottnavigator.App;

/**
 * Wakes the recording service for the next scheduled recording: one alarm, ten minutes before the
 * earliest padded start of a scheduled recording (the service starts a live recording at most ten
 * minutes ahead). With nothing scheduled the alarm is cancelled.
 */
public final class RecScheduler {
    public static final long LEAD_MS = 10L * 60 * 1000L;
    /** When the alarm is set for, 0 when none is set. */
    public static volatile long alarmAt;

    public static PendingIntent serviceIntent(Context context) {
        Intent intent = new Intent(context, RecordingService.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return Build.VERSION.SDK_INT >= 26
                ? PendingIntent.getForegroundService(context, 0, intent, flags)
                : PendingIntent.getService(context, 0, intent, flags);
    }

    /** The time the next alarm is due: the earliest scheduled start less the lead, 0 for none. */
    public static long nextAlarmTime() {
        long next = 0L;
        for (Recording recording : RecordingStore.getRecordings()) {
            if (recording.state == Recording.State.SCHEDULED) {
                long due = recording.paddedStartMs - LEAD_MS;
                if (next == 0L || due < next) {
                    next = due;
                }
            }
        }
        return next;
    }

    public static void scheduleNextAlarm() {
        Context context = App.instance;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pending = serviceIntent(context);
        long next = nextAlarmTime();
        if (next == 0L) {
            alarms.cancel(pending);
            alarmAt = 0L;
            return;
        }
        alarms.set(AlarmManager.RTC_WAKEUP, next, pending);
        alarmAt = next;
    }

    public static void reschedule() {
        scheduleNextAlarm();
    }

    public static boolean isAlarmSet() {
        return alarmAt != 0L;
    }
}
