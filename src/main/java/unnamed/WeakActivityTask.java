/*
 * run first checks that the activity is still alive. It then builds a DialogBuilder with one item
 * for each entry in storages, followed by a browse item, and shows it on activity. Each storage
 * item carries a StorageChoice that writes its path and runs callback. Any exception thrown while
 * building or showing the picker is caught and logged through Clock.logError, not thrown.
 */
package unnamed;

import android.app.Activity;
import android.text.format.Formatter;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;

/**
 * The recording storage picker (ActivityActionInvoker, default kind): one item per storage
 * location with its free space, and a last item that picks a folder through the system document
 * tree. A chosen location becomes the recording folder (Settings2.storageDir) and callback runs.
 * Nothing shows once the activity is gone or finishing.
 */
public final class WeakActivityTask implements Runnable {
    /**
     * Only this reference is checked for liveness; when it is null the check is skipped and
     * activity is used unchecked.
     */
    public final WeakReference activityRef;
    /**
     * Each element is cast to RecordingFiles.StorageLocation; an element of another type throws
     * ClassCastException, which the catch in run logs.
     */
    public final List storages;
    public final Activity activity;
    /**
     * Handed to every StorageChoice and to the browse action; StorageChoice skips it when it is
     * null.
     */
    public final Function0 callback;

    public WeakActivityTask(WeakReference activityRef, List storages, Activity activity, Function0 callback) {
        this.activityRef = activityRef;
        this.storages = storages;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (this.activityRef != null) {
                Activity alive = (Activity) this.activityRef.get();
                // A collected or finishing activity cannot host a dialog, so the picker is skipped
                // without running callback.
                if (alive == null || alive.isFinishing()) {
                    return;
                }
            }
            Activity activity = this.activity;
            DialogBuilder builder = new DialogBuilder(14, null, App.appContext.getString(R.string.recording_setup_title), false);
            // Both labels are fetched once before the loop and passed to resolveDisplayPath for
            // every location.
            String internal = App.appContext.getString(R.string.recording_storage_internal);
            String external = App.appContext.getString(R.string.recording_storage_external);
            for (Object item : this.storages) {
                RecordingFiles.StorageLocation location = (RecordingFiles.StorageLocation) item;
                String title = RecordingFiles.resolveDisplayPath(location.path, internal, external);
                // The free byte count is turned into a short size string for the activity's
                // locale.
                String free = Formatter.formatShortFileSize(activity, location.freeBytes);
                DialogBuilder.addItem(builder, title, free, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new StorageChoice(location.path, this.callback), 524278);
            }
            // It is added after the loop, so the browse item is always last and is present even
            // when storages is empty.
            DialogBuilder.addItem(builder, App.appContext.getString(R.string.browse_dirs_on_device), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new OpenDocumentTreeAction(this.callback, activity), 524286);
            builder.show(activity);
        } catch (Exception e) {
            // If an exception lands here, no picker is shown and run never invokes callback.
            Clock.logError(e, null);
        }
    }

    /** Makes path the recording folder, then runs callback. */
    public static final class StorageChoice implements Function0<Unit> {
        public final String path;
        public final Function0 callback;

        public StorageChoice(String path, Function0 callback) {
            this.path = path;
            this.callback = callback;
        }

        @Override
        public final Unit invoke() {
            // The folder is stored before callback runs, so the callback already sees the new
            // recording folder.
            Settings2.storageDir.set(this.path);
            if (this.callback != null) {
                this.callback.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
