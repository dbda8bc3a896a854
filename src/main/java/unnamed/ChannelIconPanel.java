package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * A panel that shows a channel's icon. The icon is loaded off the main thread (DeferredAction9
 * kind 12), kept in iconCache by channel id, and shown by ImageLoadTask only while the panel still
 * expects the same key.
 */
public final class ChannelIconPanel {
    /** Loaded channel icons by channel id; at most 64 are kept. */
    public static final LruCache<String, Bitmap> iconCache = new LruCache<>(64);

    public final Context context;
    public final ImageView iconView;
    /** The key of the icon this panel waits for; a load for another key is dropped. */
    public String imageKey;

    public ChannelIconPanel(Context context, ImageView iconView) {
        this.context = context;
        this.iconView = iconView;
    }

    /** The icon's backdrop takes the icon's own colour; without colours it is cleared. */
    public final void applyColors(ImageColors colors) {
        this.iconView.setBackgroundColor(colors != null ? colors.background : 0);
    }
}
