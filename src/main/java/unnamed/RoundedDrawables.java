package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/** Rounded-rectangle backgrounds in one colour, for tiles and filter buttons. */
public final class RoundedDrawables {
    private RoundedDrawables() {
    }

    /** A rectangle with corners of radiusDp dp, filled with color at the given alpha (0 to 255). */
    public static GradientDrawable rounded(int radiusDp, int color, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        drawable.setColor((color & 0x00FFFFFF) | (alpha << 24));
        return drawable;
    }

    /** The theme's touch feedback for a list item (selectableItemBackground). */
    public static Drawable defaultRipple(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return context.getDrawable(value.resourceId);
    }
}
