package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/** Bitmap config checks of the image decoders. */
public final class BitmapConfigs {
    private BitmapConfigs() {
    }

    /** A hardware config can't be drawn into by software: such requests decode as ARGB_8888. */
    public static boolean requiresArgb8888(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
