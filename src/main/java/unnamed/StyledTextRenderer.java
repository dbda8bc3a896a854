/*
 * Draws a prepared StaticLayout onto a Canvas in up to three stages: rounded background boxes per
 * line, an edge effect (outline, drop shadow, raised or depressed), then the text in textColor.
 * Density-dependent sizes are fixed at construction, while the layout, colors, effect type and
 * offsets are public fields a caller sets before draw. draw restores the canvas and clears the
 * shadow layer afterwards, so each call starts from the same canvas state and an unshadowed paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

public final class StyledTextRenderer {

    /**
     * Values compared against effectType; any other value draws plain text only.
     */
    private static final int EDGE_TYPE_OUTLINE = 1;
    private static final int EDGE_TYPE_DROP_SHADOW = 2;
    private static final int EDGE_TYPE_RAISED = 3;
    private static final int EDGE_TYPE_DEPRESSED = 4;

    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float cornerRadius;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public StaticLayout layout;

    public int backgroundColor;
    public float textSize;
    public float textScale;
    public int effectType;
    public int textColor;
    public int shadowColor;
    public CharSequence text;
    public Layout.Alignment alignment;

    public float shadowDx;
    public float shadowDy;
    public float spacingAddition;
    public boolean includePad;
    public int maxLines;
    public int ellipsizeWidth;

    public int paddingLeft;
    public int paddingTop;
    public int width;
    public int height;
    public int gravity;
    public int offsetX;
    public int offsetY;
    public int backgroundPadding;

    public final RectF backgroundRect = new RectF();

    public StyledTextRenderer(Context context) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        // Missing theme attributes fall back to 0 extra spacing and a 1.0 multiplier; the
        // TypedArray is recycled right after reading.
        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1.0f);
        a.recycle();

        Resources res = context.getResources();
        float dpi = res.getDisplayMetrics().densityDpi;
        // Two density-independent pixels rounded to whole pixels, e.g. 2 × 320 / 160 = 4 px at 320
        // dpi; the same value serves as corner radius, stroke width, shadow radius and shadow
        // offset.
        cornerRadius = Math.round((2.0f * dpi) / DisplayMetrics.DENSITY_DEFAULT);
        strokeWidth = cornerRadius;
        shadowRadius = strokeWidth;
        shadowOffset = shadowRadius;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public void draw(Canvas canvas) {
        StaticLayout layout = this.layout;
        // Nothing is drawn until a layout has been assigned.
        if (layout == null) return;

        // The save count is restored at the end so the translation does not leak into later
        // drawing.
        int saveCount = canvas.save();
        canvas.translate(offsetX, offsetY);

        if (Color.alpha(0) > 0) {
            backgroundPaint.setColor(0);
            canvas.drawRect(-backgroundPadding, 0, layout.getWidth() + backgroundPadding, layout.getHeight(), backgroundPaint);
        }
        if (Color.alpha(backgroundColor) > 0) {
            backgroundPaint.setColor(backgroundColor);
            // Each line's box starts where the previous box ended, so adjacent boxes touch without
            // gaps; horizontally a box spans the line's extent plus backgroundPadding on both
            // sides.
            float previousBottom = layout.getLineTop(0);
            for (int i = 0, n = layout.getLineCount(); i < n; ++i) {
                backgroundRect.left = layout.getLineLeft(i) - backgroundPadding;
                backgroundRect.right = layout.getLineRight(i) + backgroundPadding;
                backgroundRect.top = previousBottom;
                backgroundRect.bottom = layout.getLineBottom(i);
                previousBottom = backgroundRect.bottom;
                canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
            }
        }

        // The outline pass draws stroked and filled text in shadowColor, widened by strokeWidth;
        // the final pass then covers it in textColor, leaving a rim.
        if (effectType == EDGE_TYPE_OUTLINE) {
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(shadowColor);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            layout.draw(canvas);
        } else if (effectType == EDGE_TYPE_DROP_SHADOW) {
            // Only the shadow is set here; the shared final pass draws the text with it.
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
        } else if (effectType == EDGE_TYPE_RAISED || effectType == EDGE_TYPE_DEPRESSED) {
            // Raised puts a white shadow up-left and shadowColor down-right, depressed swaps them;
            // the first pass uses the up-left shadow, the final pass the down-right one, each
            // offset by half the radius, e.g. 2 px for a 4 px radius.
            boolean raised = effectType == EDGE_TYPE_RAISED;
            int colorUp = raised ? Color.WHITE : shadowColor;
            int colorDown = raised ? shadowColor : Color.WHITE;
            float offset = shadowRadius / 2f;
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
            layout.draw(canvas);
            textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
        }

        // Final pass shared by every effect; the shadow layer is cleared afterwards so it does not
        // carry into later draws.
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        layout.draw(canvas);
        textPaint.setShadowLayer(0, 0, 0, 0);
        canvas.restoreToCount(saveCount);
    }
}
