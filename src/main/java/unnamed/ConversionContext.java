package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The options of one image request handed to fetchers and decoders: the context, the bitmap
 * config asked for, whether an opaque image may use RGB_565, the scale mode and the
 * request's parameters.
 */
public final class ConversionContext {
    public final Context context;
    public final Bitmap.Config config;
    public final boolean allowRgb565;
    public final ScaleMode scale;
    public final ImageParameters parameters;

    public ConversionContext(Context context, Bitmap.Config config, boolean allowRgb565, ScaleMode scale, ImageParameters parameters) {
        this.context = context;
        this.config = config;
        this.allowRgb565 = allowRgb565;
        this.scale = scale;
        this.parameters = parameters;
    }
}
