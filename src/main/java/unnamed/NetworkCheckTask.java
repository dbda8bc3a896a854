package unnamed;

import android.app.Activity;
import android.os.Handler;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;

/**
 * Checks a network recording folder with the login just saved, off the main thread: the folder's
 * entries are listed. On success the caller's callback runs; on failure the login saved before is
 * put back and the user is told the folder cannot be reached.
 */
public final class NetworkCheckTask implements Function0 {
    public final String path;
    public final Activity activity;
    public final String previousUser;
    public final String previousPassword;
    public final Function0 onResult;

    public NetworkCheckTask(String path, Activity activity, String previousUser, String previousPassword, Function0 onResult) {
        this.path = path;
        this.activity = activity;
        this.previousUser = previousUser;
        this.previousPassword = previousPassword;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        boolean reachable;
        try {
            RecordingFiles.getRecordingFiles(this.path).listDirectories();
            reachable = true;
        } catch (Exception e) {
            Clock.logError(e, null);
            reachable = false;
        }
        final boolean ok = reachable;
        ((Handler) Clock.mainHandler.getValue()).post(() -> {
            if (ok) {
                if (this.onResult != null) {
                    this.onResult.invoke();
                }
                return;
            }
            Settings2.AnalyticsLogger.setValues(ListUtils.mapOf(
                    new Pair3(Settings2.networkUsername, this.previousUser),
                    new Pair3(Settings2.networkPassword, this.previousPassword)), false);
            RecordingFiles.recordingCache.clear();
            UiHelper.showMessageNoDuration(UiHelper.instance, this.activity, App.appContext.getString(R.string.recording_net_failed));
        });
        return Unit.INSTANCE;
    }
}
