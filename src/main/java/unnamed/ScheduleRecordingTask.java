package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

/** The player's schedule-recording key, once allowed: offers the days, then the hours, to record the channel at. */
public final class ScheduleRecordingTask implements Function0 {
    public final Channel2 channel;
    public final Activity activity;

    public ScheduleRecordingTask(Channel2 channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RecordingMenus.showScheduleMenu(this.channel, this.activity);
        return Unit.INSTANCE;
    }
}
