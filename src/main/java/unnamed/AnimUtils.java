package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import studio.daldefen.ottnavigator.ui.views.PreviewLoadedCallback;
import studio.daldefen.ottnavigator.ui.views.PreviewUriCallback;

/**
 * Image swaps of the player's seek previews (AnimUtils.swapImagesOnLoaded, whose coroutine body
 * is SwapImagesOnLoaded: it enqueues the load with a SwapImageCallback).
 */
public final class AnimUtils {
    private AnimUtils() {
    }

    /**
     * Loads uri into whichever of the two views is not shown and, once loaded, fades the shown one
     * out and the loaded one in. Each call bumps the number tagged on first, so the result of an
     * older load is ignored. A failed load goes to onError, a shown one to onLoaded.
     */
    public static void swapImagesOnLoaded(ImageView first, ImageView second, Uri uri, PreviewLoadedCallback onError, PreviewUriCallback onLoaded) {
        Object previous = first.getTag();
        int tag = (previous instanceof Integer ? (Integer) previous : 0) + 1;
        first.setTag(tag);
        ImageView shown = second.getAlpha() > first.getAlpha() ? second : first;
        ImageView target = shown == first ? second : first;
        // The load runs in the first commit's coroutine body (SwapImagesOnLoaded), on the main thread.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, new SwapImagesOnLoaded(target, uri, onError, first, tag, shown, onLoaded, null));
    }
}
