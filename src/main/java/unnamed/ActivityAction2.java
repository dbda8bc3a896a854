/*
 * Wraps an action on an activity and a Channel2 callback as a no-argument function whose behavior
 * is fixed by mode. Mode 0 requests a PIN, passing a MergedLambdaTask built with code 7 around the
 * callback; every other mode opens the schedule menu at once.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

public final class ActivityAction2 implements Function0 {
    public final int mode;
    public final Activity activity;
    public final Channel2 callback;

    public ActivityAction2(Activity activity, Channel2 channel, int i) {
        this.mode = i;
        this.activity = activity;
        this.callback = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PinManager.requestPin(new MergedLambdaTask(7, this.callback), this.activity);
                return Unit.INSTANCE;
            case 1:
                RecordingMenus.showScheduleMenu(this.callback, this.activity);
                return Unit.INSTANCE;
            default:
                RecordingMenus.showScheduleMenu(this.callback, this.activity);
                return Unit.INSTANCE;
        }
    }
}
