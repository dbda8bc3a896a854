package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour mixing. */
public final class ColorBlend {
    private ColorBlend() {
    }

    /** from mixed towards to by ratio (0 gives from, 1 gives to), alpha included. */
    public static int mix(int from, float ratio, int to) {
        return ColorUtils.blendARGB(from, to, ratio);
    }
}
