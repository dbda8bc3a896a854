package unnamed;

import android.content.res.ColorStateList;

/** Ripple colors of the copied material button code, on the served library's ripple helpers. */
public final class ColorStateUtils {

    private ColorStateUtils() {
    }

    /** The ripple color to use: the given list, or transparent when there is none. */
    public static ColorStateList toStateList(ColorStateList rippleColor) {
        return com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
