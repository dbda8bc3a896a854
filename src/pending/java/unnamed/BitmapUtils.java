package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapUtils {

    public static final int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + "" + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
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
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == CompositeCallback.hardwareConfig();
    }

}
