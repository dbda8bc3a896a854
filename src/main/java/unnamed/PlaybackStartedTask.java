package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells one listener that playback of a catalog item started; VodPlayPresenter runs one per
 * listener when an item starts.
 */
public final class PlaybackStartedTask implements Function0 {
    public final PlaybackListeners.PlaybackListener listener;
    public final ChapterNode item;
    public final int kind;

    public PlaybackStartedTask(PlaybackListeners.PlaybackListener listener, ChapterNode item, int kind) {
        this.listener = listener;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.listener.onItemPlaybackStarted(this.item);
        return Unit.INSTANCE;
    }
}
