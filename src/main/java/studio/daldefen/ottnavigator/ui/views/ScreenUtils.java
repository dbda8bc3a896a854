/*
 * Converts the activity's display size from pixels to dp for ScreenSize.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The size of the activity's display in dp. */
    public static ScreenSize getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Dividing by density gives dp, e.g. 1920 px at density 2.0 is 960 dp.
        return new ScreenSize(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density);
    }
}
