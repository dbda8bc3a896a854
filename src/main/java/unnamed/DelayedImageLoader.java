/*
 * Runnable posted with a delay by PosterImageBinder that starts a Coil load of a circle-cropped
 * poster into the binder's ImageView. Before loading it checks that the weakly held view still
 * exists and is attached, and that the binder has not moved on to another URL, so stale posts do
 * nothing.
 */
package unnamed;

import coil.request.ImageRequest;
import coil.ImageLoader;
import coil.transform.CircleCropTransformation;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class DelayedImageLoader implements Runnable {
    public final WeakReference reference;
    public final PosterImageBinder binder;
    public final String url;

    public DelayedImageLoader(WeakReference reference, PosterImageBinder binder, String url) {
        this.reference = reference;
        this.binder = binder;
        this.url = url;
    }

    @Override
    public final void run() {
        final String url = this.url;
        final PosterImageBinder binder = this.binder;
        final ImageView imageView = binder.imageView;
        try {
            // With no reference the view checks are skipped and the load goes ahead.
            if (this.reference != null) {
                View view = (View) this.reference.get();
                if (view == null) {
                    return;
                }

                // A view that is detached, such as a recycled row, is not loaded into.
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }

            // Only load if the binder still wants this url.
            if (ObjectUtils.areEqual(binder.currentUrl, url)) {
                Uri uri = Uri.parse(url);
                final ImageLoader imageLoader = ImageLoaderHolder.get(imageView.getContext());
                ImageRequest.Builder imageRequest = new ImageRequest.Builder(imageView.getContext());
                imageRequest.data(uri);
                imageRequest.target(imageView);
                imageRequest.crossfade(true);
                imageRequest.transformations(new CircleCropTransformation());
                // Enqueued asynchronously; the visibility changes below take effect at once,
                // before the image arrives.
                imageLoader.enqueue(imageRequest.build());
                View placeholder = binder.placeholder;
                if (placeholder != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE: the placeholder and image show while
                    // the empty view hides.
                    placeholder.setVisibility(0);
                }

                imageView.setVisibility(0);
                placeholder = binder.emptyView;
                if (placeholder != null) {
                    placeholder.setVisibility(8);
                }
            }

        } catch (Exception e) {
            // Any failure while building or enqueuing is reported and not rethrown onto the
            // handler thread.
            Clock.report(e, null);
        }
    }
}
