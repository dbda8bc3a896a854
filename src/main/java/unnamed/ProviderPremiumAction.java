package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.NotificationPermissionTask;
import studio.daldefen.ottnavigator.recording.RecordingFiles;

/**
 * Looks whether the recordings' storage can be written, then goes on on the main thread
 * (NotificationPermissionTask: a message and the storage choice when it cannot, else the request).
 */
public final class ProviderPremiumAction implements Function0 {
    public final String storageRoot;
    public final Activity activity;
    public final Function0 callback;
    public final int kind;

    public ProviderPremiumAction(String storageRoot, Activity activity, Function0 callback, int kind) {
        this.storageRoot = storageRoot;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean available;
        try {
            available = RecordingFiles.getRecordingFiles(this.storageRoot).isWritable();
        } catch (Exception e) {
            available = false;
        }
        ((Handler) Clock.mainHandler.getValue()).post(new NotificationPermissionTask(new WeakReference(this.activity), available, this.activity, this.callback));
        return Unit.INSTANCE;
    }
}
