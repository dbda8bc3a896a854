/*
 * A deferred recording action with two modes, chosen by constructor argument order. Kind 0 only
 * constructs a Dispatcher3 for the activity and channel. Kind 1 looks up the channel's current
 * program. When that program is a real event starting far enough ahead, it checks for recording
 * conflicts over the span from now to the start shifted by the preroll. Otherwise it toggles
 * recording on the channel directly.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.Session;
import studio.daldefen.ottnavigator.recording.RecordingMenus;

public final class RecordingTask3 implements Function0 {
    public final int kind;
    public final Activity activity;
    public final Channel2 item;

    public RecordingTask3(Activity activity, Channel2 item) {
        this.kind = 0;
        this.activity = activity;
        this.item = item;
    }

    public RecordingTask3(Channel2 item, Activity activity) {
        this.kind = 1;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Dispatcher3 instance is not kept; its construction alone does the work.
                new Dispatcher3(this.activity, this.item);
                return Unit.INSTANCE;
            default:
                Channel2 item = this.item;
                Activity activity = this.activity;
                AppState2.instance.getClass();
                MediaTrack2 event = ChannelRepository.getCurrentProgram(AppState2.repository, item, false, 0L, 6);
                long currentTimeMillis = System.currentTimeMillis();
                // only events starting more than a minute from now are scheduled
                if (!event.isPlaceholder() && event.info.startTime > 60000 + currentTimeMillis) {
                    long startTime = event.info.startTime;
                    MapCache<String, Session> sessions = RecordingManager.sessions;
                    // Adds RecordingManager's preroll to the event start; for example, a start of
                    // 5,000,000 ms and a preroll of 30,000 ms give 5,030,000 ms, which serves as
                    // both the conflict window end and the session start.
                    long shiftedStart = startTime + RecordingManager.getPrerollMillis();
                    RecordingMenus.checkRecordingConflicts(activity, item, currentTimeMillis, shiftedStart, new RecordingSession(shiftedStart, item, event.info, activity));
                } else {
                    // Placeholder programs and events starting within a minute fall through to a
                    // direct toggle with no conflict check.
                    RecordingMenus.toggleRecording(item, activity);
                }
                return Unit.INSTANCE;
        }
    }
}
