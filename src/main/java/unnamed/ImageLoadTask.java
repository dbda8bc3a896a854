/*
 * Runnable that puts a loaded bitmap into a channel icon panel and applies the entry's cached
 * colours, but only if the view still exists, is attached and the panel still expects this key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageLoadTask implements Runnable {
    public final WeakReference viewRef;
    public final ChannelIconPanel target;
    public final String key;
    public final Bitmap bitmap;
    public final Channel2 entry;

    public ImageLoadTask(WeakReference b, ChannelIconPanel c, String d, Bitmap e, Channel2 f) {
        this.viewRef = b;
        this.target = c;
        this.key = d;
        this.bitmap = e;
        this.entry = f;
    }

    @Override
    public final void run() {
        ChannelIconPanel c = this.target;
        try {
            View view = (View) this.viewRef.get();
            // The key check drops stale results: if the panel was rebound to another image while
            // this one loaded, its imageKey no longer equals this key and the bitmap is discarded.
            // The weak reference lets the view be collected meanwhile.
            if (view != null && view.isAttachedToWindow() && Intrinsics.areEqual(c.imageKey, this.key)) {
                Bitmap image = this.bitmap;
                LruCache<String, ImageColors> cached = ImageColorCache.cache;
                ImageColors colors = ImageColorCache.get(this.entry);

                ImageView imageView = c.iconView;
                imageView.setImageBitmap(image);
                c.applyColors(colors);
            }
        } catch (Exception e) {
            Logger5 log = Clock.log;
            Clock.report(e, null);
        }
    }
}
