/*
 * Computes a fixed dialog width in pixels from a dimension resource, using the minor-width
 * resource when the screen is taller than wide and the major one otherwise.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import studio.daldefen.ottnavigator.R;

public final class DialogWidthHelper {
    public static int computeWidth(Context context) {
        float fraction;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        boolean portrait = displayMetrics.widthPixels < displayMetrics.heightPixels;
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(portrait ? R.dimen.mr_dialog_fixed_width_minor : R.dimen.mr_dialog_fixed_width_major, typedValue, true);
        // Type 5 is TypedValue.TYPE_DIMENSION and 6 is TYPE_FRACTION; any other type returns -2.
        if (typedValue.type == 5) {
            fraction = typedValue.getDimension(displayMetrics);
        } else {
            if (typedValue.type != 6) return -2;
            // Both base and parent base are the screen width, so a 80% fraction on a 1080 px wide
            // screen gives 864.
            fraction = typedValue.getFraction(displayMetrics.widthPixels, displayMetrics.widthPixels);
        }
        return (int) fraction;
    }
}
