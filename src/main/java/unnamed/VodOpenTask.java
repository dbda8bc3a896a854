package unnamed;

import kotlin.Unit;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Opens the VOD item a start intent named (vod/<key>, play when asked), once the catalogue is
 * loaded: looks the key up in the catalogue tree, then opens it on the main thread. An item that is
 * not found leaves the start to go on as without the intent.
 */
public final class VodOpenTask implements Function0 {
    public final String key;
    public final FragmentActivity activity;
    public final DeferredLaunchTask callback;
    public final int source;
    public final boolean play;

    public VodOpenTask(String key, FragmentActivity activity, DeferredLaunchTask callback, int source, boolean play) {
        this.key = key;
        this.activity = activity;
        this.callback = callback;
        this.source = source;
        this.play = play;
    }

    @Override
    public final Object invoke() {
        ChapterNode item = AppState2.treeIndex.findItem(this.key, null);
        WeakReference<FragmentActivity> activityRef = new WeakReference<>(this.activity);
        ((Handler) Clock.mainHandler.getValue()).post(() -> {
            FragmentActivity current = activityRef.get();
            if (current == null || current.isFinishing()) {
                return;
            }
            if (item != null) {
                if (!VodItemOpener.open$default(current, item, null, this.play, null, 0, null, 0)) {
                    this.callback.startPlayback(current);
                }
            } else {
                this.callback.startPlayback(current);
            }
        });
        return Unit.INSTANCE;
    }
}
