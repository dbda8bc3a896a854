/*
 * Deferred action that schedules a live recording of a channel from a media item's details and
 * then shows a toast in the given activity built from the scheduling result.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.Session;

public final class RecordingSaveTask implements Function0 {
    public final Activity activity;
    public final Channel2 session;
    public final long timestamp;
    public final MediaTrack2 item;

    /**
     * The timestamp comes first here, unlike the field order, so callers must pass it as the first
     * argument.
     */
    public RecordingSaveTask(long timestamp, Channel2 session, MediaTrack2 item, Activity activity) {
        this.activity = activity;
        this.session = session;
        this.timestamp = timestamp;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Channel2 session = this.session;
        long timestamp = this.timestamp;
        MediaTrack2 item = this.item;

        MapCache<String, Session> sessions = RecordingManager.sessions;

        // The display name comes from the item itself, while the description, poster URL and start
        // time come from item.info.
        String name = item.getDisplayName();
        String catchupId = item.info.getCatchupIdOrEmpty();

        // scheduleLive runs first and its return value goes straight to showStartedToast, so the
        // toast always follows the scheduling call.
        RecordingMenus.showStartedToast(activity,
                RecordingManager.scheduleLive(session, timestamp, name, item.info.description, item.info.posterUrl, item.info.startTime));

        return Unit.INSTANCE;
    }
}
