package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import coil.ImageLoaders;
import coil.request.ImageRequest;
import coil.request.ImageResult;

import studio.daldefen.ottnavigator.App;

public final class ChannelLogoLoader {
    /**
     * Loads the channel's logo as a size-by-size bitmap on the calling thread (it blocks, so not on
     * the main thread). A channel without a logo, or a logo that fails to load, gives null.
     */
    public static Bitmap loadBitmap(int size, Channel2 channel) {
        String logo = channel.logo;
        if (logo == null || logo.isEmpty()) {
            return null;
        }
        Context context = App.appContext;
        ImageRequest request = new ImageRequest.Builder(context).data(logo).size(size).allowHardware(false).build();
        ImageResult result = ImageLoaders.executeBlocking(ImageLoaderHolder.get(context), request);
        Drawable drawable = result.getDrawable();
        return drawable == null ? null : DrawableKt.toBitmap(drawable, size, size, null);
    }
}
