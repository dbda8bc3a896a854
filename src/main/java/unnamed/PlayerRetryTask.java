package unnamed;

import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * A retry queued by RetryingPlayer.scheduleRetry (kind 3): off the main thread the source is asked
 * for its entry again (title, channel, programme), then the entry is opened on the main thread by an
 * OpenTask of the same generation. A task whose generation setSource has moved on does nothing.
 */
public final class PlayerRetryTask implements kotlin.jvm.functions.Function0<Unit> {
    public final int generation;
    public final int kind;
    public final RetryingPlayer player;

    public PlayerRetryTask(int generation, int kind, RetryingPlayer player) {
        this.generation = generation;
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Unit invoke() {
        RetryingPlayer retryingPlayer = this.player;
        if (generation != retryingPlayer.generation) {
            return Unit.INSTANCE;
        }
        MenuEntry entry = retryingPlayer.source.invoke();
        View view = retryingPlayer.surfaceView != null ? retryingPlayer.surfaceView : retryingPlayer.videoView;
        WeakReference viewRef = view != null ? new WeakReference<>(view) : null;
        ((Handler) Clock.mainHandler.getValue()).post(new OpenTask(viewRef, generation, retryingPlayer, entry));
        return Unit.INSTANCE;
    }
}
