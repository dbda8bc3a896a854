package unnamed;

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
    public final Object fetchLatest(yd0<? super LatestResult> continuation) {
        BitmapDrawable drawable = new BitmapDrawable(this.options.context.getResources(), this.bitmap);
        return new dc1(drawable, false, px0.MEMORY);
    }
}
