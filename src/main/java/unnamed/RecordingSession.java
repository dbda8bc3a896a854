package unnamed;

import android.app.Activity;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;

/**
 * Records a channel from now to the end of the programme on air (and the post-roll): once the
 * provider's connections allow it, the live recording is stored and the toast shown.
 */
public final class RecordingSession implements Function0 {
    public final long now;
    public final Channel2 channel;
    public final EpgProgram program;
    public final Activity activity;

    public RecordingSession(long now, Channel2 channel, EpgProgram program, Activity activity) {
        this.now = now;
        this.channel = channel;
        this.program = program;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        long end = this.program.endTime + RecordingManager.getPostrollMillis();
        RecordingMenus.checkRecordingConflicts(this.activity, this.channel, this.now, end, () -> {
            Recording r = RecordingManager.scheduleLive(this.channel, end, this.program.formatTitle(), this.program.description, this.program.posterUrl, null);
            RecordingMenus.showStartedToast(this.activity, r);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
