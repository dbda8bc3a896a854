package unnamed;

import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.RefreshIfCurrentTask;

/**
 * What runs once a VOD node was loaded again for the VOD player's panel (DispatchingCallable kind
 * 4). Kind 0 posts the first commit's RefreshIfCurrentTask (same panel and node) on the main
 * thread: the panel shows the node again while it is still the one playing. The view it holds
 * weakly is the panel's frontmost view (a guess: the task only skips a detached view). Any other
 * kind is lost in this copy and throws.
 */
public final class ChapterUpdate implements Function0 {
    public final ChannelSettings settings;
    public final ChapterNode chapter;
    public final int kind;

    public ChapterUpdate(ChannelSettings settings, ChapterNode chapter, int kind) {
        this.settings = settings;
        this.chapter = chapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("ChapterUpdate kind " + this.kind + " is lost in this copy");
        }
        View view = this.settings.frontmostView;
        WeakReference viewRef = view != null ? new WeakReference<>(view) : null;
        ((Handler) Clock.mainHandler.getValue()).post(new RefreshIfCurrentTask(viewRef, this.settings, this.chapter));
        return Unit.INSTANCE;
    }
}
