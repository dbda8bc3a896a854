package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ApplyResultTask;
import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Switches a failing VOD playback to the first source not yet tried (VodPlayPresenter.tryNextSource).
 * A source's key is its stream url (PlaybackErrorTask passes the failing stream's url); the stream
 * is resolved off the main thread and the player binds the item with it at the failed position,
 * as a source picked from the menu does (SubtitleSelectTask).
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
        List episodes = presenter.playData.episodes;
        if (episodes != null) {
            for (Object episode : episodes) {
                if (ObjectUtils.areEqual(((MediaStream) episode).url, next.key)) {
                    stream = (MediaStream) episode;
                    break;
                }
            }
        }
        if (stream == null) {
            return Unit.INSTANCE;
        }
        StreamState state = new StreamState(item, StreamUtils2.resolveStream(item, stream), stream);
        String url = TreeIndex.getUrl(state.node);
        if (url != null) {
            presenter.playData.startPosition = position;
            ((Handler) Clock.mainHandler.getValue()).post(new ApplyResultTask(presenter, item, state, url, false));
        }
        return Unit.INSTANCE;
    }
}
