package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ApplyResultTask;
import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Plays a VOD item again with another of its streams (ChannelLoadTask, after a source failed), on
 * the main thread: unless the screen is gone, the player starts at position and binds the item
 * with the stream, as a switch to the next source does (NextSourceTask).
 */
public final class StartPlaybackTask implements Runnable {
    public final WeakReference activityRef;
    public final VodPlayPresenter presenter;
    public final ChapterNode item;
    public final String url;
    public final MediaStream stream;
    public final long position;
    public final ChapterNode resolved;

    public StartPlaybackTask(WeakReference activityRef, VodPlayPresenter presenter, ChapterNode item, String url,
            MediaStream stream, long position, ChapterNode resolved) {
        this.activityRef = activityRef;
        this.presenter = presenter;
        this.item = item;
        this.url = url;
        this.stream = stream;
        this.position = position;
        this.resolved = resolved;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.activityRef != null ? (Activity) this.activityRef.get() : null;
            if (this.activityRef != null && (activity == null || activity.isFinishing())) {
                return;
            }
            if (this.url == null) {
                return;
            }
            this.presenter.playData.startPosition = this.position;
            new ApplyResultTask(this.presenter, this.item, new StreamState(this.item, this.resolved, this.stream), this.url, false).run();
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
