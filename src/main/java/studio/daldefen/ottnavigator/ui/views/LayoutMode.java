package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Which shape the activity's screen has now; the letter search picks its layout by it and re-checks it on layout changes. */
public final class LayoutMode {

    private LayoutMode() {
    }

    /** True when the screen is taller than wide. */
    public static boolean isVertical(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels > metrics.widthPixels;
    }
}
