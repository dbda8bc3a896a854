/*
 * A deferred task whose invoke branches on the kind fixed at construction. For kind 0 it acts only
 * while the host fragment's dialog is showing: it loads items similar to the chapter node from
 * RecommendationCache and posts a SimilarItemsRunnable holding them to the shared Clock handler.
 * Every other kind dismisses the chapter node on the host with false. Each branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DialogTask implements Function0 {
    public final int kind;
    public final HostFragment owner;
    public final ChapterNode item;

    public DialogTask(HostFragment hostFragment, ChapterNode chapterNode, int i) {
        this.kind = i;
        this.owner = hostFragment;
        this.item = chapterNode;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ChapterNode chapterNode = this.item;
        HostFragment hostFragment = this.owner;
        Unit unit;
        switch (i) {
            case 0:
                Dialog dialog = hostFragment.dialog;
                if (dialog == null) {
                    dialog = null;
                }
                // A hidden dialog ends kind 0 without loading anything.
                if (!dialog.isShowing()) {
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    RecommendationCache recommendationCache = RecommendationCache.INSTANCE;
                    List loadSimilar = RecommendationCache.loadSimilar(chapterNode, new DialogVisibilityTask(hostFragment, 1));
                    Logger5 logger5 = Clock.handlerLazy;
                    Activity activity = hostFragment.activity;
                    if (activity == null) {
                        activity = null;
                    }
                    Activity activity2 = activity;
                    int intValue = Integer.valueOf(-1).intValue();
                    // A WeakReference does not keep the activity from being garbage-collected
                    // while the runnable waits in the queue.
                    WeakReference weakReference = new WeakReference(activity2);
                    SimilarItemsRunnable dismissRunnable = new SimilarItemsRunnable(weakReference, hostFragment, loadSimilar);
                    // The delay is fixed at -1, so the runnable is always posted immediately.
                    // postDelayed would only run for a positive delay.
                    if (((long) intValue) <= 0) {
                        ((Handler) Clock.handlerLazy.getValue()).post(dismissRunnable);
                    } else {
                        ((Handler) Clock.handlerLazy.getValue()).postDelayed(dismissRunnable, (long) intValue);
                    }
                    unit = Unit.INSTANCE;
                    break;
                }
            default:
                // Every kind other than 0 reaches this branch.
                hostFragment.dismissItem(chapterNode, false);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
