/*
 * Stores a set of colour-appearance viewing parameters and builds one shared DEFAULT set at class
 * load. The inputs are CamColorSpace's white point, white luminance and cone matrix, and the
 * static block derives each value from the ones before it.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticInduction;
    public final float achromaticResponse;
    public final float adaptingLuminance;
    public final float backgroundLuminance;
    public final float chromaticInduction;
    public final float discountingFactor;
    public final float flFactor;
    public final float nonlinearityExponent;
    public final float[] rgbDiscounts;
    public final float surroundFactor;

    // Default conditions derived from the white point and its luminance.
    static {
        float[] whitePoint = CamColorSpace.WHITE_POINT;
        float luminance = (float) (CamColorSpace.getWhiteLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CamColorSpace.CONE_MATRIX;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // rW, gW and bW are the white point mapped through the cone matrix, one row per channel.
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // For example, luminance 0 gives 1 − 0.2777778·e^(−42/92) ≈ 0.824; the clamp below keeps
        // the value within 0..1.
        float discount = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (discount > 1.0) {
            discount = 1.0F;
        } else if (discount < 0.0) {
            discount = 0.0F;
        }
        // Each channel blends 100 over its white response with 1, weighted by discount; a discount
        // of 0 gives 1 for every channel.
        float[] discounts = {
                100.0F / rW * discount + 1.0F - discount,
                100.0F / gW * discount + 1.0F - discount,
                100.0F / bW * discount + 1.0F - discount};
        // k shrinks as luminance grows, which moves fl from the k4·luminance term toward the
        // cube-root term; luminance 0 gives k = 1 and fl = 0.
        float k = 1.0F / (5.0F * luminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        // With a ratio of 1, induction is 2.48 and exponent is 0.725.
        float ratio = CamColorSpace.getWhiteLuminance() / whitePoint[1];
        double ratioValue = ratio;
        float induction = (float) Math.sqrt(ratioValue) + 1.48F;
        float exponent = 0.725F / (float) Math.pow(ratioValue, 0.2);
        // Each channel is scaled by its discount, fl and white response, raised to 0.42, then
        // squashed by 400·a/(a + 27.13), which stays below 400 for any non-negative a.
        float[] adapted = {
                (float) Math.pow(discounts[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(discounts[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(discounts[2] * fl * bW / 100.0, 0.42)};
        float[] compressed = {
                adapted[0] * 400.0F / (adapted[0] + 27.13F),
                adapted[1] * 400.0F / (adapted[1] + 27.13F),
                400.0F * adapted[2] / (adapted[2] + 27.13F)};
        // response weights the compressed channels by 2, 1 and 0.05 and scales the sum by
        // exponent.
        float sum = compressed[0] * 2.0F + compressed[1];
        float response = (compressed[2] * 0.05F + sum) * exponent;
        // Arguments land by position: ratio goes to adaptingLuminance, exponent to both
        // nonlinearityExponent and surroundFactor, fl to backgroundLuminance, its fourth root to
        // flFactor, and induction to achromaticInduction.
        DEFAULT = new ViewingConditions(ratio, response, exponent, exponent, 0.69F, 1.0F, discounts, fl,
                (float) Math.pow(fl, 0.25), induction);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float nonlinearityExponent, float surroundFactor, float discountingFactor, float chromaticInduction, float[] rgbDiscounts, float backgroundLuminance, float flFactor, float achromaticInduction) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nonlinearityExponent = nonlinearityExponent;
        this.surroundFactor = surroundFactor;
        this.discountingFactor = discountingFactor;
        this.chromaticInduction = chromaticInduction;
        this.rgbDiscounts = rgbDiscounts;
        this.backgroundLuminance = backgroundLuminance;
        this.flFactor = flFactor;
        this.achromaticInduction = achromaticInduction;
    }
}
