/*
 * Looks up a recording by key and hands it to a task posted on the main thread. invoke keeps the
 * recording only if it is not flagged adult, has a positive duration and is in the RECORDING,
 * COMPLETED or GAPS state. It then builds an OpenRecordingTask from a weak reference to the
 * activity, the callback, the flags and that recording, and posts it through the main handler.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;

public final class DelayedPostTask2 implements Function0 {
    public final String key;
    public final FragmentActivity activity;
    public final DeferredLaunchTask callback;
    public final int flags;

    public DelayedPostTask2(String str, FragmentActivity fragmentActivity, DeferredLaunchTask deferredLaunchTask, int i) {
        this.key = str;
        this.activity = fragmentActivity;
        this.callback = deferredLaunchTask;
        this.flags = i;
    }

    @Override
    public final Object invoke() {
        Recording recording;
        Object lock = RecordingStore.lock;
        Recording findById = RecordingStore.findById(this.key);
        // A recording that fails any check becomes null but the task still runs, so it receives
        // null for unknown keys too; e.g. a COMPLETED recording with durationMs 0 is passed as
        // null.
        if (findById == null || findById.adult || findById.durationMs <= 0L || !(findById.state == Recording.State.RECORDING || findById.state == Recording.State.COMPLETED || findById.state == Recording.State.GAPS)) {
            findById = null;
        }
        recording = findById;
        Logger5 handlerLazy = Clock.mainHandler;
        // The delay is fixed at -1, so the check below always takes the immediate post branch.
        long longValue = Integer.valueOf(-1).longValue();
        FragmentActivity fragmentActivity = this.activity;
        OpenRecordingTask task = new OpenRecordingTask(new WeakReference<>(fragmentActivity), this.callback, this.flags, recording, fragmentActivity);
        if (longValue <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, longValue);
        }
        return Unit.INSTANCE;
    }
}
