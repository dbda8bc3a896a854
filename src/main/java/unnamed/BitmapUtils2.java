/*
 * Helpers for image loading: turning a requested dimension into a float size and choosing a bitmap
 * config.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapUtils2 {
    public static final float resolveSize(coil.size.Dimension dimension, coil.size.Scale sizeMode) {
        if (dimension instanceof coil.size.Dimension.Pixels) {
            return ((coil.size.Dimension.Pixels) dimension).px;
        }
        // Any other dimension falls back on the scale: ordinal 0 yields Float.MIN_VALUE and
        // ordinal 1 yields Float.MAX_VALUE.
        int ordinal = sizeMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Float.MAX_VALUE;
            }
            Strings.noWhenBranchMatched();
            return 0.0f;
        }
        return Float.MIN_VALUE;
    }

    public static final Bitmap.Config sanitizeConfig(Bitmap.Config config) {
        if (config != null) {
            // On API 26 and later the config that hardwareConfig() returns is swapped for
            // ARGB_8888; a null config also becomes ARGB_8888.
            return (Build.VERSION.SDK_INT < 26 || config != CompositeCallback.hardwareConfig()) ? config : Bitmap.Config.ARGB_8888;
        }
        return Bitmap.Config.ARGB_8888;
    }
}
