/*
 * Coil fetcher that returns an in-memory Bitmap wrapped as a drawable without doing any I/O.
 */
package unnamed;

import coil.decode.DataSource;
import coil.fetch.DrawableResult;
import coil.fetch.FetchResult;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapFetcher implements SuspendFetcher {
    public final Bitmap bitmap;
    public final ConversionContext options;

    public BitmapFetcher(Bitmap bitmap, ConversionContext options) {
        super();
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public final Object fetchLatest(Continuation2<? super FetchResult> continuation) {
        // Uses the options' context resources so the drawable gets that context's display density.
        BitmapDrawable drawable = new BitmapDrawable(this.options.context.getResources(), this.bitmap);
        return new DrawableResult(drawable, false, DataSource.MEMORY);
    }
}
