package unnamed;

import androidx.core.content.res.CamColorBridge;

/**
 * Colour-science helpers of the served CamUtils: the grey of a given L*, linearised sRGB
 * components (0..100) and the sRGB to XYZ matrix.
 */
public final class CamMath {
    public static final float[][] SRGB_TO_XYZ = CamColorBridge.srgbToXyz();

    private CamMath() {
    }

    public static int argbFromLstar(float lStar) {
        return CamColorBridge.intFromLStar(lStar);
    }

    public static float linearized(int component) {
        return CamColorBridge.linearized(component);
    }
}
