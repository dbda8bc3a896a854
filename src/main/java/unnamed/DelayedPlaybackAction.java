/*
 * Works out which chapter node should follow the given item, then posts a CastStartTask with it to
 * the handler held by Clock.instance. The presenter's cached nextItemPair is reused only when its
 * first element is this same item (an identity check). Otherwise AppState2.handler.resolve
 * computes the next node.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class DelayedPlaybackAction implements Function0 {
    public final FileScanner sink;
    public final VodPlayPresenter presenter;
    public final Function0 onDone;
    public final boolean fromFavorites;
    public final ChapterNode item;

    public DelayedPlaybackAction(VodPlayPresenter videoPlayer, ChapterNode item, FileScanner sink, Function0 onDone, boolean fromFavorites) {
        this.presenter = videoPlayer;
        this.item = item;
        this.sink = sink;
        this.onDone = onDone;
        this.fromFavorites = fromFavorites;
    }

    @Override
    public final Object invoke() {
        VodPlayPresenter videoPlayer = this.presenter;
        ChapterNode item = this.item;
        Pair3 nextItemPair = videoPlayer.nextItemPair;
        ChapterNode resolved = null;
        // the cached pair only applies to the current item
        if (nextItemPair == null || nextItemPair.first != item) {
            nextItemPair = null;
        }
        ChapterNode next;
        if (nextItemPair != null && (next = (ChapterNode) nextItemPair.second) != null) {
            resolved = next;
        } else if (item != null) {
            AppState2.INSTANCE.getClass();
            // The flag is true when there is no matching cached pair, and false when a matching
            // pair exists but its second element is null. If the item is null and nothing is
            // cached, resolved stays null and the task is still posted with null.
            resolved = AppState2.handler.resolve(item, nextItemPair == null);
        }
        Logger5 mainHandler = Clock.instance;
        long delayedPlaybackDuration = Integer.valueOf(-1).longValue();
        Runnable castStartTask = new CastStartTask(this.sink, resolved, this.onDone, this.fromFavorites, videoPlayer, item);
        // A duration of zero or less posts the task to run as soon as possible. A positive
        // duration delays it by that many milliseconds.
        if (delayedPlaybackDuration <= 0L) {
            ((Handler) Clock.instance.getValue()).post(castStartTask);
        } else {
            ((Handler) Clock.instance.getValue()).postDelayed(castStartTask, delayedPlaybackDuration);
        }
        return Unit.INSTANCE;
    }
}
