/*
 * Holds six preset ranges for choosing colors by saturation and lightness, plus a three-part
 * weight array. Each preset starts from the constructor defaults, and the static block then
 * overwrites only some slots.
 */
package unnamed;

public final class ColorScheme {
    public static final ColorScheme DEFAULT;
    public static final ColorScheme SCHEME_B;
    public static final ColorScheme SCHEME_C;
    public static final ColorScheme SCHEME_D;
    public static final ColorScheme SCHEME_E;
    public static final ColorScheme SCHEME_F;
    // Each array holds a minimum, target and maximum value.
    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    public final float[] weights;

    static {
        // DEFAULT ends with lightness {0.55, 0.74, 1.0} and saturation {0.35, 1.0, 1.0}. Only the
        // minimum and target are written, so the maximum keeps the constructor's 1.0.
        DEFAULT = new ColorScheme();
        DEFAULT.lightnessTargets[0] = 0.55f;
        DEFAULT.lightnessTargets[1] = 0.74f;
        DEFAULT.saturationTargets[0] = 0.35f;
        DEFAULT.saturationTargets[1] = 1.0f;
        SCHEME_B = new ColorScheme();
        SCHEME_B.lightnessTargets[0] = 0.3f;
        SCHEME_B.lightnessTargets[1] = 0.5f;
        SCHEME_B.lightnessTargets[2] = 0.7f;
        SCHEME_B.saturationTargets[0] = 0.35f;
        SCHEME_B.saturationTargets[1] = 1.0f;
        // SCHEME_C keeps its lightness minimum at 0.0, giving {0.0, 0.26, 0.45}, a darker range
        // than DEFAULT or SCHEME_B.
        SCHEME_C = new ColorScheme();
        SCHEME_C.lightnessTargets[1] = 0.26f;
        SCHEME_C.lightnessTargets[2] = 0.45f;
        SCHEME_C.saturationTargets[0] = 0.35f;
        SCHEME_C.saturationTargets[1] = 1.0f;
        // D, E and F repeat the lightness ranges of DEFAULT, B and C. Their saturation is instead
        // {0.0, 0.3, 0.4}, in place of a 0.35 minimum with target and maximum 1.0.
        SCHEME_D = new ColorScheme();
        SCHEME_D.lightnessTargets[0] = 0.55f;
        SCHEME_D.lightnessTargets[1] = 0.74f;
        SCHEME_D.saturationTargets[1] = 0.3f;
        SCHEME_D.saturationTargets[2] = 0.4f;
        SCHEME_E = new ColorScheme();
        SCHEME_E.lightnessTargets[0] = 0.3f;
        SCHEME_E.lightnessTargets[1] = 0.5f;
        SCHEME_E.lightnessTargets[2] = 0.7f;
        SCHEME_E.saturationTargets[1] = 0.3f;
        SCHEME_E.saturationTargets[2] = 0.4f;
        SCHEME_F = new ColorScheme();
        SCHEME_F.lightnessTargets[1] = 0.26f;
        SCHEME_F.lightnessTargets[2] = 0.45f;
        SCHEME_F.saturationTargets[1] = 0.3f;
        SCHEME_F.saturationTargets[2] = 0.4f;
    }

    /**
     * Each instance gets its own fresh arrays, so one preset's writes in the static block never
     * reach another. The fields are final, but the array contents stay mutable. No preset changes
     * weights.
     */
    public ColorScheme() {
        this.saturationTargets = new float[]{0.0f, 0.5f, 1.0f};
        this.lightnessTargets = new float[]{0.0f, 0.5f, 1.0f};
        this.weights = new float[]{0.24f, 0.52f, 0.24f};
    }
}
