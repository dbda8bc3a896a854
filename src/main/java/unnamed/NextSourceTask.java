package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Switches a failing VOD playback to the first source not yet tried (VodPlayPresenter.tryNextSource).
 * A source's key is its stream url (PlaybackErrorTask passes the failing stream's url); the
 * failed and the next stream are posted to VodSourceFailedTask, which shows both and plays the
 * item with the next one at the failed position.
 */
public final class NextSourceTask implements Function0 {
    public final ChapterNode item;
    public final ArrayList sources;
    public final VodPlayPresenter presenter;
    public final HashSet tried;
    public final StreamSources.Entry current;
    public final long position;

    public NextSourceTask(ChapterNode item, ArrayList sources, VodPlayPresenter presenter, HashSet tried,
            StreamSources.Entry current, long position) {
        this.item = item;
        this.sources = sources;
        this.presenter = presenter;
        this.tried = tried;
        this.current = current;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        StreamSources.Entry next = null;
        for (Object entry : sources) {
            if (!tried.contains(((StreamSources.Entry) entry).key)) {
                next = (StreamSources.Entry) entry;
                break;
            }
        }
        if (next == null) {
            return Unit.INSTANCE;
        }
        MediaStream stream = null;
        MediaStream failed = null;
        List episodes = presenter.playData.episodes;
        if (episodes != null) {
            for (Object episode : episodes) {
                String url = ((MediaStream) episode).url;
                if (stream == null && ObjectUtils.areEqual(url, next.key)) {
                    stream = (MediaStream) episode;
                }
                if (failed == null && current != null && ObjectUtils.areEqual(url, current.key)) {
                    failed = (MediaStream) episode;
                }
            }
        }
        if (stream == null) {
            return Unit.INSTANCE;
        }
        // The first commit's VodSourceFailedTask tells which source failed and which one is tried
        // now, then plays the item with it at the failed position (ChannelLoadTask,
        // StartPlaybackTask), unless the screen or the playing item changed meanwhile.
        VodPlayActivity activity = presenter.activity;
        WeakReference activityRef = activity != null ? new WeakReference(activity) : null;
        ((Handler) Clock.mainHandler.getValue()).post(new VodSourceFailedTask(activityRef, presenter, item, failed, stream, position));
        return Unit.INSTANCE;
    }
}
