package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingMenus;

/**
 * Card of a programme that has not started yet, opened when such a programme is tapped in the
 * guide or the live list: its day and time, its description, and the recording actions for it
 * (schedule it, or cancel the one already scheduled, which the guide marks with the reminder icon).
 */
public final class ShowReminder {
    public final MediaTrack2 track;
    public final Activity activity;
    /** Runs when the card closes; may be null. */
    public final Function0 onClose;

    public ShowReminder(MediaTrack2 track, Activity activity, Function0 onClose) {
        this.track = track;
        this.activity = activity;
        this.onClose = onClose;
    }

    public final void show() {
        EpgProgram program = this.track.info;
        DialogBuilder dialog = new DialogBuilder(14, this.onClose, this.track.getDisplayName(), false);
        DialogBuilder.setSubtitle(dialog, TimeFormatUtils.formatRelativeDay(program.startTime) + ", "
                + TimeFormatUtils.formatHourMinute(program.startTime, TimeFormatUtils.use12HourClock) + " - "
                + TimeFormatUtils.formatHourMinute(program.endTime, TimeFormatUtils.use12HourClock), null, 2);
        if (program.description != null && program.description.length() > 0) {
            DialogBuilder.addText(dialog, program.description, null, 2);
        }
        RecordingMenus.addRecordingActions(this.activity, dialog, program);
        dialog.show(this.activity);
    }
}
