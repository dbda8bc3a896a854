/*
 * Draws a rounded rectangle filled with a diagonal two-color gradient and overlays large, faint
 * white text pinned to the right edge and cut off by the rounded outline. update swaps the palette
 * and text, and onBoundsChange rebuilds the clip path and forces a new gradient. draw reuses the
 * cached shader until either changes, and alpha and color filter calls are ignored.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import unnamed.ObjectUtils;
import unnamed.UiHelper;

public final class LabelDrawable extends Drawable {

    public final Paint gradientPaint;
    public final Paint textPaint;
    public final float cornerRadius;
    public final boolean large;
    public final RectF bounds;
    public final Path clipPath;
    public final Rect textBounds;

    public ColorPalette colors;
    public ColorPalette shaderColors;
    public String text = "";

    public static final Typeface typeface;
    static {
        UiHelper.instance.getClass();
        typeface = UiHelper.getTypeface(true);
    }

    public LabelDrawable(float cornerRadius, boolean large) {
        this.cornerRadius = cornerRadius;
        this.large = large;
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setAlpha(30);
        this.textPaint = textPaint;
        bounds = new RectF();
        clipPath = new Path();
        textBounds = new Rect();
    }

    public final void update(ColorPalette colors, String text) {
        // Colors compare by reference and text by value, so a call with the same pair does not
        // redraw.
        if (this.colors != colors || !ObjectUtils.equals(this.text, text)) {
            this.colors = colors;
            this.text = text;
            invalidateSelf();
        }
    }

    @Override
    public final void setAlpha(int alpha) {

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Rebuilding the path here keeps draw from doing it on every frame, and clearing
        // shaderColors makes the next draw build a gradient for the new size.
        this.bounds.set(bounds);
        clipPath.rewind();
        clipPath.addRoundRect(this.bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        shaderColors = null;
    }

    @Override
    public final void draw(Canvas canvas) {
        ColorPalette colors = this.colors;
        RectF bounds = this.bounds;
        // Nothing is drawn until update supplies a palette, or while the bounds are empty.
        if (colors != null && !bounds.isEmpty()) {
            Paint gradientPaint = this.gradientPaint;
            final boolean large = this.large;
            // The shader is rebuilt only after a new colors reference or a bounds change. Mutating
            // the same ColorPalette in place keeps the old gradient.
            if (shaderColors != colors) {
                shaderColors = colors;
                // The gradient runs from the top-left corner to the bottom edge at 45% of the
                // width for large labels or 15% otherwise, clamping dark and light beyond those
                // ends.
                gradientPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left + bounds.width() * (large ? 0.45f : 0.15f), bounds.bottom, colors.dark, colors.light, Shader.TileMode.CLAMP));
            }
            final float cornerRadius = this.cornerRadius;
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, gradientPaint);
            if (text.length() != 0) {
                int n = canvas.save();
                canvas.clipPath(clipPath);
                // Text is 105% or 78% of the box height, so large text is taller than the box and
                // relies on the clip.
                float textSize = bounds.height() * (large ? 1.05f : 0.78f);
                Paint textPaint = this.textPaint;
                textPaint.setTextSize(textSize);
                String text = this.text;
                // Example: with right 200, a measured width of 100, left offset 2 and large set, x
                // = 200 - 86 - 2 = 112. The glyphs then span 114 to 214, and the 14 units past the
                // edge are clipped.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // text is anchored to the right edge and partly clipped by the rounded outline
                final float x = bounds.right - textBounds.width() * (large ? 0.86f : 0.78f) - textBounds.left;
                float y = bounds.top;
                if (large) y += bounds.height() * 0.12f;
                else y -= textBounds.height() * 0.1f;
                // textBounds.top is negative above the baseline, so subtracting it puts the glyph
                // tops at y. That is 12% of the box height below the top when large, otherwise 10%
                // of the text height above it, where the clip trims them.
                canvas.drawText(text, x, y - textBounds.top, textPaint);
                canvas.restoreToCount(n);
            }
        }
    }
}
