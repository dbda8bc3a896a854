/*
 * Creates a BitmapFetcher for Bitmap data by casting it and passing the options along.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapFetcherFactory implements FetcherFactory<Bitmap> {
    @Override
    public final SuspendFetcher create(Object data, ConversionContext options) {
        return new BitmapFetcher((Bitmap) data, options);
    }
}
