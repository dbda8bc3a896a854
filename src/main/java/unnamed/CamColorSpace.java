package unnamed;

/**
 * The colour-appearance constants the copied ViewingConditions reads (as androidx.core's
 * CamUtils holds them): the D65 white point, the XYZ to CAM16 RGB matrix, and the luminance of
 * the default background (L* 50).
 */
public final class CamColorSpace {
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    public static final float[][] CONE_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    private CamColorSpace() {
    }

    /** Y (0-100) of a colour with lightness L*. */
    public static float yFromLStar(float lStar) {
        float ke = 8.0f;
        if (lStar > ke) {
            double cube = (lStar + 16.0) / 116.0;
            return (float) (cube * cube * cube * 100.0);
        }
        return lStar / (24389.0f / 27.0f) * 100.0f;
    }

    /** Y of the default background, L* 50. */
    public static float getWhiteLuminance() {
        return yFromLStar(50.0f);
    }
}
