package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The colours of the loaded channel icons, by channel id; at most 64 are kept. */
public final class ImageColorCache {
    public static final LruCache<String, ImageColors> cache = new LruCache<>(64);

    private ImageColorCache() {
    }

    /** The colours of the channel's loaded icon, worked out once; null while no icon is loaded. */
    public static ImageColors get(Channel2 channel) {
        ImageColors colors = cache.get(channel.id);
        if (colors == null) {
            Bitmap icon = ChannelIconPanel.iconCache.get(channel.id);
            colors = ImageColors.of(icon);
            if (colors != null) {
                cache.put(channel.id, colors);
            }
        }
        return colors;
    }
}
