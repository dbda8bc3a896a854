/*
 * Reads the theme's elevation-overlay settings from a Context once, at construction: the enabled
 * flag, the overlay, accent and surface colors, and the screen density.
 */
package unnamed;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import android.content.Context;

import studio.daldefen.ottnavigator.R;

public final class ElevationOverlayParams {

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;

    /**
     * Math.round of 5.1000000000000005 is 5, so the constant is 5.
     */
    public static final int DEFAULT_ROUNDED_SIZE = (int) Math.round(5.1000000000000005);

    public ElevationOverlayParams(Context context) {
        // Missing attributes fall back to false for the flag and 0 for each color.
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

}
