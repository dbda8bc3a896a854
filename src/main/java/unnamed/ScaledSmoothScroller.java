/*
 * LinearSmoothScroller whose speed is 100 / densityDpi milliseconds per pixel; for example, at 320
 * dpi that is 0.3125 ms per pixel.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScaledSmoothScroller extends LinearSmoothScroller {

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        return 100.0f / metrics.densityDpi;
    }

    public ScaledSmoothScroller(Context context) {
        super(context);
    }
}
