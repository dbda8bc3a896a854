package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

/** For a premium user: the menu of what to record on the channel. */
public final class ScheduleFallbackAction implements Function0 {
    public final Channel2 channel;
    public final Activity activity;
    public final int kind;

    public ScheduleFallbackAction(Channel2 channel, Activity activity, int kind) {
        this.channel = channel;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return RecordingMenus.showRecordMenu(this.channel, this.activity);
    }
}
