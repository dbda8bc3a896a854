/*
 * Starts or schedules a live recording of a channel. It creates a Recording for the requested
 * window and adds it to RecordingStore. It then has RecScheduler set the next alarm and shows a
 * toast saying whether the recording was started or scheduled. It runs as a no-argument function
 * that returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.Session;
import studio.daldefen.ottnavigator.recording.RecordingStore;

public final class StartRecordingAction implements Function0 {
    public final Channel2 channel;
    public final long startTime;
    public final long endTime;
    public final Activity activity;

    public StartRecordingAction(long startTime, long endTime, Channel2 channel, Activity activity) {
        this.channel = channel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        boolean isFuture;
        MapCache<String, Session> mapCache = RecordingManager.sessions;
        long start = this.startTime;
        // The effective start passed to createRecording is never earlier than now, while the
        // requested start is passed as well. Example: for a window that began ten minutes ago, the
        // effective start is the current time.
        long max = Math.max(System.currentTimeMillis(), start);
        Recording.Type type = Recording.Type.Live;
        Channel2 channel = this.channel;
        Recording recording = RecordingManager.createRecording(channel, type, channel.displayName(), null, null, start, this.endTime, max, this.endTime);
        Object storeLock = RecordingStore.lock;
        AddAction updateAction = new AddAction(12, recording);
        RecordingStore.updateRecordings(updateAction);
        RecScheduler.scheduleNextAlarm();
        // Recordings starting more than a minute from now are only scheduled.
        isFuture = start > System.currentTimeMillis() + 60000;
        Activity activity = this.activity;
        // The time is read again here, after the store update. Example: a start 30 s away counts
        // as started, while one 2 minutes away counts as scheduled.
        if (isFuture) {
            RecordingMenus.showScheduledToast(activity, recording);
        } else {
            RecordingMenus.showStartedToast(activity, recording);
        }
        return Unit.INSTANCE;
    }
}
