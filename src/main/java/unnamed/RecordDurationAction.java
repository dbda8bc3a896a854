package unnamed;

import android.app.Activity;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.RecordingMenus;

/** Records a channel from now for a number of minutes, for a premium user and when the connections allow it. */
public final class RecordDurationAction implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final long now;
    public final int minutes;

    public RecordDurationAction(Activity activity, Channel2 channel, long now, int minutes) {
        this.activity = activity;
        this.channel = channel;
        this.now = now;
        this.minutes = minutes;
    }

    @Override
    public final Object invoke() {
        long end = this.now + this.minutes * 60000L;
        RecordingMenus.runIfPremium(() -> {
            RecordingMenus.checkRecordingConflicts(this.activity, this.channel, this.now, end,
                    new StartRecordingAction(this.now, end, this.channel, this.activity));
            return Unit.INSTANCE;
        }, this.activity);
        return Unit.INSTANCE;
    }
}
