package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

/** The player's record-now key, once allowed: offers the durations to record the channel from now. */
public final class RecordNowTask implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final int kind;

    public RecordNowTask(Activity activity, Channel2 channel, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RecordingMenus.showRecordMenu(this.channel, this.activity);
        return Unit.INSTANCE;
    }
}
