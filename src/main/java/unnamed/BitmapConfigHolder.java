package unnamed;

import android.graphics.Bitmap;

/** The bitmap configurations, in declaration order. */
public final class BitmapConfigHolder {
    public static final Bitmap.Config[] configs = Bitmap.Config.values();

    private BitmapConfigHolder() {
    }
}
