/*
 * Reports a failed VOD source and starts loading the replacement stream. When run, it returns
 * early if the weakly held activity is gone or finishing. It also returns early if the presenter's
 * current item is no longer the node captured as token, so a stale task does nothing. Otherwise it
 * shows the vod_source_failed message naming both streams and dispatches a ChannelLoadTask for
 * updatedStream with the same token, presenter and time. Any exception is logged instead of
 * propagated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.VodIntentState;

public final class VodSourceFailedTask implements Runnable {
    /**
     * May be null; then the activity check is skipped and the task continues.
     */
    public final WeakReference reference;
    public final MediaStream stream;
    public final ChapterNode token;
    public final MediaStream updatedStream;
    public final long when;
    public final VodPlayPresenter presenter;

    public VodSourceFailedTask(WeakReference reference, VodPlayPresenter presenter, ChapterNode token, MediaStream stream, MediaStream updatedStream, long when) {
        this.reference = reference;
        this.presenter = presenter;
        this.token = token;
        this.stream = stream;
        this.updatedStream = updatedStream;
        this.when = when;
    }

    @Override
    public final void run() {
        VodIntentState playData;
        try {
            WeakReference reference = this.reference;
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            playData = this.presenter.playData;
            if (playData == null) {
                playData = null;
            }
            ChapterNode currentItem = playData.currentItem;
            ChapterNode token = this.token;
            // Reference comparison: only the exact node captured when the task was built passes.
            if (currentItem != token) {
                return;
            }
            UiHelper uiHelper = UiHelper.instance;
            VodPlayActivity playActivity = this.presenter.activity;
            Context appContext = App.appContext;
            if (appContext == null) {
                appContext = null;
            }
            // The old stream's track name comes first and the updated one second, matching the
            // order of the placeholders the format string receives.
            String format = String.format(appContext.getString(R.string.vod_source_failed), Arrays.copyOf(new Object[]{this.presenter.controlsHelper.trackName(this.stream), this.presenter.controlsHelper.trackName(this.updatedStream)}, 2));
            UiHelper.showMessageNoDuration(uiHelper, playActivity, format);
            AppState2.dispatch(AppState2.instance, new ChannelLoadTask(false, token, this.updatedStream, this.presenter, this.when));
        } catch (Exception e) {
            // Catches every exception so nothing escapes run.
            Clock.log(e, null);
        }
    }
}
