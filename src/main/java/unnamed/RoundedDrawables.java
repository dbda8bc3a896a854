package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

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
}
