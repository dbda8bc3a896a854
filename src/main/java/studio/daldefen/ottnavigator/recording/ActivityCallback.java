/*
 * A no-argument function that, when invoked, passes the held recording's id, activity and
 * completion callback to Clock.runAsync inside a DeferredAction9, then returns Unit.
 */
package studio.daldefen.ottnavigator.recording;

import kotlin.Unit;

import android.app.Activity;

import unnamed.Function0;
import unnamed.DeferredAction9;
import unnamed.Clock;
import unnamed.Logger5;

public final class ActivityCallback implements Function0 {
    public final Activity activity;
    public final Recording recording;
    public final Function0<Unit> callback;
    public ActivityCallback(Activity activity, Recording recording, Function0<Unit> callback) {
        this.activity = activity;
        this.recording = recording;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only the recording's id is forwarded, not the Recording object itself.
        String id = this.recording.id;
        Logger5 logger = Clock.logger;
        Clock.runAsync(new DeferredAction9(id, activity, callback, 14));
        return Unit.INSTANCE;
    }
}
