/*
 * Binds a poster URL to an ImageView, with optional placeholder and empty views. loadUrl records
 * the URL and posts a DelayedImageLoader 250 ms later; that loader loads only if currentUrl still
 * matches. A null URL cancels any load and shows the empty view instead.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.R;

public final class PosterImageBinder {
    public final ImageView imageView;
    public final View placeholder;
    public final View emptyView;
    /**
     * Latest requested URL, read by DelayedImageLoader to drop stale posts.
     */
    public String currentUrl;

    public PosterImageBinder(ImageView imageView, View placeholder, View emptyView) {
        super();
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.emptyView = emptyView;
        // The empty view gets the theme's normal background at 30% opacity.
        if (emptyView != null) {
            int bg = UiHelper.instance.getCachedColor(R.attr.bg_normal, emptyView.getContext());
            emptyView.setBackground(new ColorDrawable(bg));
            emptyView.setAlpha(0.3f);
        }
    }

    // Picks the first available poster: item note, item metadata, fallback note, fallback metadata.
    public final void bindItem(ChapterNode item, ChapterNode fallback) {
        String url;
        if (!(item == null || (url = item.note) == null)) {
            loadUrl(url);
            return;
        }

        String url2 = null;
        if (item != null && item.metadata != null) {
            url2 = item.metadata.posterUrl;
        }

        if (url2 != null) {
            url = url2;
        } else if (fallback != null) {
            url = fallback.note;
        } else {
            url = null;
        }

        if (url == null) {
            if (fallback != null) {
                EpgProgram meta = fallback.metadata;

                url = meta != null ? meta.posterUrl : null;
            } else {
                url = null;
            }
        }

        // When none of the four sources has a URL, null is passed and the image is cleared.
        loadUrl(url);
    }

    public final void loadUrl(String url) {
        // Repeating the current URL does nothing, so rebinding the same item does not restart its
        // load.
        if (!ObjectUtils.areEqual(url, this.currentUrl)) {
            this.currentUrl = url;
            ImageView it = this.imageView;
            String url2 = this.currentUrl;
            if (url2 != null) {
                // The 250 ms delay means fast rebinding, such as while scrolling, replaces
                // currentUrl before older posts run.
                long delay = Integer.valueOf(250).longValue();
                DelayedImageLoader loader = new DelayedImageLoader(new WeakReference(it), this, url2);
                if (delay <= 0L) {
                    ((Handler) Clock.HANDLER.getValue()).post(loader);
                    return;
                }
                ((Handler) Clock.HANDLER.getValue()).postDelayed(loader, delay);
            } else {
                // Cancels any pending Coil request on the view before hiding it.
                coil.util.CoilUtils.dispose(it);
                it.setVisibility(8);
                View view = this.placeholder;
                if (view != null) {
                    view.setVisibility(8);
                }

                view = this.emptyView;
                if (view != null) {
                    view.setVisibility(0);
                }

            }
        }
    }
}
