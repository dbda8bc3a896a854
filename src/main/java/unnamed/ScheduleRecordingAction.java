/*
 * Schedules a recording of one programme on one channel. invoke passes RecordingMenus.runIfPremium
 * a step that first checks for conflicting recordings over the programme's time span. Only after
 * that check does RecordingManager schedule the recording with padding and a toast show it.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;

/** Schedules the recording of a coming programme (with pre- and post-roll), for a premium user and when the connections allow it. */
public final class ScheduleRecordingAction implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final EpgProgram program;
    public final int kind;

    public ScheduleRecordingAction(Activity activity, Channel2 channel, EpgProgram program, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.program = program;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Start and end are read now, because the nested steps can run later, after the premium
        // check and the conflict check.
        long start = this.program.startTime;
        long end = this.program.endTime;
        RecordingMenus.runIfPremium(() -> {
            RecordingMenus.checkRecordingConflicts(this.activity, this.channel, start, end, () -> {
                // Only reached through the conflict check's callback. Title, description and
                // poster are read from the programme at that later moment.
                Recording r = RecordingManager.scheduleWithPadding(this.channel, start, end, this.program.formatTitle(), this.program.description, this.program.posterUrl);
                RecordingMenus.showScheduledToast(this.activity, r);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, this.activity);
        return Unit.INSTANCE;
    }
}
