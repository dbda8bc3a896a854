/*
 * Static helpers for bitmaps and views. They give a bitmap's size in bytes, with a per-config
 * estimate when the exact count can't be read. They also check for the hardware bitmap config and
 * install a window-insets listener on a view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class BitmapUtils {

    public static final int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + "" + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        // Prefers getAllocationByteCount. If that throws, it estimates width × height × bytes per
        // pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 on API 26 and later,
        // otherwise 4. Example: a 100×50 RGB_565 bitmap gives 10000.
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            Bitmap.Config config = bitmap.getConfig();
            return bitmap.getWidth() * bitmap.getHeight() * (
                    (config == Bitmap.Config.ALPHA_8) ? 1 : (
                            (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (
                                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) ? 8 : 4
                            ))
            );
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // Before API 26 this returns false through short-circuiting, without calling
        // CompositeCallback.hardwareConfig().
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == CompositeCallback.hardwareConfig();
    }

    /** Sets the view's window-insets listener (the view keeps only one). */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
