package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Size classes of the room a screen's root view gets: the size of its parent once laid out, else
 * the display's.
 */
public final class ViewSizes {

    public static float widthDp(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        int px = parent != null && parent.getWidth() > 0 ? parent.getWidth() : metrics.widthPixels;
        return px / metrics.density;
    }

    public static float heightDp(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        int px = parent != null && parent.getHeight() > 0 ? parent.getHeight() : metrics.heightPixels;
        return px / metrics.density;
    }

    /** Narrower than 600dp: one column, panels stacked. */
    public static boolean isNarrow(View view) {
        return widthDp(view) < 600f;
    }

    /** Lower than 480dp: compact margins. */
    public static boolean isShort(View view) {
        return heightDp(view) < 480f;
    }
}
