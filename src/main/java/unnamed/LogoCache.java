package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.palette.graphics.Palette;

import coil.ImageLoaders;
import coil.request.ImageRequest;
import coil.request.ImageResult;

import studio.daldefen.ottnavigator.App;

/**
 * Logos and covers of the radio card: loads them as bitmaps (blocking, so never on the main thread)
 * and keeps the colours taken from each, by key ("cover:" plus the title for a cover).
 */
public final class LogoCache {
    public static final LruCache<String, RadioPalette> cache = new LruCache<>(64);

    private LogoCache() {
    }

    /** The image at url as a size-by-size bitmap; null when url is empty or the load fails. */
    public static Bitmap download(int size, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Context context = App.appContext;
        ImageRequest request = new ImageRequest.Builder(context).data(url).size(size).allowHardware(false).build();
        ImageResult result = ImageLoaders.executeBlocking(ImageLoaderHolder.get(context), request);
        Drawable drawable = result.getDrawable();
        return drawable == null ? null : DrawableKt.toBitmap(drawable, size, size, null);
    }

    /** The channel's logo as a size-by-size bitmap. */
    public static Bitmap loadLogo(int size, Channel2 channel) {
        return ChannelLogoLoader.loadBitmap(size, channel);
    }

    /**
     * The card colours of bitmap: the vibrant colour for the waves and the dark muted one for the
     * background (each falls back to the dominant colour); null when the bitmap gives no colour.
     */
    public static RadioPalette extractInfo(Bitmap bitmap) {
        Palette palette = Palette.from(bitmap).generate();
        Palette.Swatch dominant = palette.getDominantSwatch();
        if (dominant == null) {
            return null;
        }
        int fallback = dominant.getRgb();
        return new RadioPalette(palette.getVibrantColor(fallback), palette.getDarkMutedColor(fallback));
    }
}
