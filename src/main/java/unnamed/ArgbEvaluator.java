/*
 * Blends two ARGB colours at a given fraction. Alpha is blended as a plain 0..1 value, while red,
 * green and blue are raised to the power 2.2 first. The results go through DispatchingAction.lerp
 * and are then raised to 1/2.2 and repacked into one int.
 */
package unnamed;

import android.animation.TypeEvaluator;

/** Interpolates ARGB colours, blending the colour channels in linear (gamma 2.2) space. */
public final class ArgbEvaluator implements TypeEvaluator {
    /**
     * One shared instance; the evaluator keeps no state, so every caller can reuse it.
     */
    public static final ArgbEvaluator a = new ArgbEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = (Integer) startValue;
        // Alpha is only scaled to 0..1, with no power curve, so it is blended as stored.
        float startA = (startColor >> 24 & 0xff) / 255.0F;
        int endColor = (Integer) endValue;
        // For example, channel 128 gives 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.22; blending is done
        // on that 0.22.
        float startR = (float) Math.pow((startColor >> 16 & 0xff) / 255.0F, 2.2);
        float startG = (float) Math.pow((startColor >> 8 & 0xff) / 255.0F, 2.2);
        float startB = (float) Math.pow((startColor & 0xff) / 255.0F, 2.2);
        float endR = (float) Math.pow((endColor >> 16 & 0xff) / 255.0F, 2.2);
        float endG = (float) Math.pow((endColor >> 8 & 0xff) / 255.0F, 2.2);
        float endB = (float) Math.pow((endColor & 0xff) / 255.0F, 2.2);
        float alpha = DispatchingAction.lerp((endColor >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float red = DispatchingAction.lerp(endR, startR, fraction, startR);
        float green = DispatchingAction.lerp(endG, startG, fraction, startG);
        float blue = DispatchingAction.lerp(endB, startB, fraction, startB);
        // 0.4545… is 1/2.2, which undoes the earlier power: 0.22^(1/2.2) ≈ 0.502, and 0.502 × 255
        // rounds back to 128.
        float redOut = (float) Math.pow(red, 0.45454545454545453) * 255.0F;
        float greenOut = (float) Math.pow(green, 0.45454545454545453) * 255.0F;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453) * 255.0F;
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        // Each rounded channel goes to its own byte: alpha in bits 24–31, red 16–23, green 8–15,
        // blue 0–7.
        int bits = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | bits;
    }
}
