/*
 * Runs one of four activity-bound actions picked by the index fixed at construction, passing the
 * optional callback along. Index 0 queues a reset action and confirms it with a message before
 * running the callback itself. Indexes 1 and 2 hand the callback to Navigation and
 * ActivityDialogs. Any other index collects recording storage locations and posts a
 * WeakActivityTask, which receives the callback, to the main thread.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;

public final class ActivityActionInvoker implements Function0 {
    public final int index;
    public final Function0 callback;
    public final Activity activity;

    public ActivityActionInvoker(int i, Function0 callback, Activity activity) {
        this.index = i;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Function0 callback = this.callback;

        switch (this.index) {
            case 0:
                Clock.schedule(new QueuedAction(4));
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.vod_rec_reset_done));
                // The callback is optional here; a null one only skips this step.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Navigation.launch(callback, this.activity);
                return Unit.INSTANCE;
            case 2:
                ActivityDialogs.show(12, callback, this.activity);
                return Unit.INSTANCE;
            default:
                List storages = RecordingFiles.listStorageLocations();
                long delay = -1L;
                WeakReference weak = activity != null ? new WeakReference(this.activity) : null;
                WeakActivityTask mainRunnable = new WeakActivityTask(weak, storages, activity, callback);
                // With delay at -1 the task is posted to run on the main looper's next turn
                // instead of after a delay.
                if (delay <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(mainRunnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(mainRunnable, delay);
                }
                return Unit.INSTANCE;
        }
    }
}
