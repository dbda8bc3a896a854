/*
 * Function0 that builds a RecordingSession from the stored long value, channel, EpgProgram and
 * activity. It passes the session to RecordingMenus.runIfPremium with the same activity and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

public final class ShowRecordingAction implements Function0 {
    public final Activity activity;
    public final EpgProgram callback;
    public final Channel2 item;
    public final long program;

    public ShowRecordingAction(long j, Channel2 channel, EpgProgram epgProgram, Activity fragmentActivity) {
        this.activity = fragmentActivity;
        this.callback = epgProgram;
        this.item = channel;
        this.program = j;
    }

    @Override
    public final Object invoke() {
        RecordingSession hwrRecorderHandler = new RecordingSession(program, item, callback, activity);
        RecordingMenus.runIfPremium(hwrRecorderHandler, activity);
        return Unit.INSTANCE;
    }
}
