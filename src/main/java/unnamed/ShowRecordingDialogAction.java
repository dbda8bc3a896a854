/*
 * Deferred action for recording a channel over a time window: invoke passes the activity, channel
 * and window to RecordingMenus.checkRecordingConflicts together with a StartRecordingAction built
 * from the same values, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

public final class ShowRecordingDialogAction implements Function0 {

    public final Activity activity;
    public final Channel2 item;
    public final long startTime;
    public final long endTime;


    /**
     * The argument order differs from the field order: start and end times come first and the
     * activity last.
     */
    public ShowRecordingDialogAction(long startMs, long endMs, Channel2 item, Activity activity) {
        this.activity = activity;
        this.item = item;
        this.startTime = startMs;
        this.endTime = endMs;
    }

    @Override
    public final Object invoke() {
        long startTime = ShowRecordingDialogAction.this.startTime;
        long endTime = ShowRecordingDialogAction.this.endTime;
        Channel2 item = ShowRecordingDialogAction.this.item;
        Activity activity = ShowRecordingDialogAction.this.activity;

        RecordingMenus.checkRecordingConflicts(activity, item, startTime, endTime, new StartRecordingAction(startTime, endTime, item, activity));
        return Unit.INSTANCE;
    }
}
