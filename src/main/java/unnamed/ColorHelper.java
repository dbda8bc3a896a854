package unnamed;

import androidx.core.graphics.ColorUtils;

public final class ColorHelper {
    /** Mixes color toward other by ratio: 0 gives color, 1 gives other; alpha is mixed too. */
    public static int blend(int color, float ratio, int other) {
        return ColorUtils.blendARGB(color, other, ratio);
    }
}
