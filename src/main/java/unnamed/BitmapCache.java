package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Channel icons as bitmaps for the icon panels, loaded on the calling thread at 48 dp. */
public final class BitmapCache {
    private BitmapCache() {
    }

    public static Bitmap load(Context context, Channel2 channel) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        return ChannelLogoLoader.loadBitmap(size, channel);
    }
}
