/*
 * Draws one prepared cue onto a Canvas, either as text from two StaticLayouts or as a bitmap
 * scaled into bitmapBounds. The constructor reads line spacing from the theme and derives outline
 * and shadow sizes from screen density. The layouts, colours, offsets and effect type are set
 * through the public fields before draw is called. In the text path the paint is set up for the
 * chosen edge effect, the outline layout is drawn first where needed, and the main layout is drawn
 * on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextLayoutRenderer {
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public int offsetX;
    public int offsetY;
    public int outlinePadding;
    public Rect bitmapBounds;
    public CharSequence text;
    public Layout.Alignment alignment;
    public Bitmap bitmap;
    public float translationX;
    public int gravity;
    public int maxLines;
    public float translationY;
    public int maxWidth;
    public float textScale;
    public float rotation;
    public int textColor;
    public int highlightColor;
    public int backgroundColor;
    public int outlineColor;
    public int effectType;
    public float textPaddingX;
    public float textPaddingY;
    public float shearFactor;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;

    public TextLayoutRenderer(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = typedArray.getFloat(1, 1.0f);
        typedArray.recycle();
        // Two dp converted to pixels and rounded: at 320 dpi this gives 640 / 160 = 4 px. Shadow
        // radius and shadow offset reuse the same value.
        this.outlineWidth = Math.round((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160.0f);
        this.shadowRadius = this.outlineWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean z) {
        int saveCount;
        if (z) {
            StaticLayout staticLayout = this.textLayout;
            StaticLayout staticLayout2 = this.outlineLayout;
            // Both layouts are required; if either is missing, nothing is drawn and the canvas is
            // left untouched.
            if (staticLayout == null || staticLayout2 == null) {
                return;
            }
            saveCount = canvas.save();
            canvas.translate(this.offsetX, this.offsetY);
            if (Color.alpha(this.backgroundColor) > 0) {
                int i = this.backgroundColor;
                Paint paint = this.backgroundPaint;
                paint.setColor(i);
                // The background extends outlinePadding beyond the text on the left and right, and
                // it is skipped when the colour is fully transparent.
                canvas.drawRect(-this.outlinePadding, 0.0f, staticLayout.getWidth() + this.outlinePadding, staticLayout.getHeight(), paint);
            }
            int i2 = this.effectType;
            TextPaint textPaint = this.textPaint;
            // Effect 1 draws the outline layout stroked in outlineColor with round joins, then the
            // main text fills over it.
            if (i2 == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(this.outlineWidth);
                textPaint.setColor(this.outlineColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                staticLayout2.draw(canvas);
            } else {
                float f = this.shadowRadius;
                if (i2 == 2) {
                    float f2 = this.shadowOffset;
                    // Effect 2 only sets a shadow offset down and to the right in outlineColor;
                    // the shadow appears when the main layout is drawn below.
                    textPaint.setShadowLayer(f, f2, f2, this.outlineColor);
                } else if (i2 == 3 || i2 == 4) {
                    // Effects 3 and 4 draw two shadows at half the radius in opposite diagonals.
                    // Effect 3 puts white (-1) up and to the left and outlineColor down and to the
                    // right; effect 4 swaps the two colours.
                    boolean z2 = i2 == 3;
                    int i3 = z2 ? -1 : this.outlineColor;
                    int i4 = z2 ? this.outlineColor : -1;
                    float f3 = f / 2.0f;
                    textPaint.setColor(this.textColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    float f4 = -f3;
                    textPaint.setShadowLayer(f, f4, f4, i3);
                    staticLayout2.draw(canvas);
                    textPaint.setShadowLayer(f, f3, f3, i4);
                }
            }
            textPaint.setColor(this.textColor);
            textPaint.setStyle(Paint.Style.FILL);
            staticLayout.draw(canvas);
            // The shadow is cleared after drawing so it does not carry into the next call.
            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        } else {
            this.bitmapBounds.getClass();
            this.bitmap.getClass();
            // The bitmap is scaled into bitmapBounds, and the getClass calls throw first if either
            // field is null. This path never saves the canvas, so it returns before
            // restoreToCount.
            canvas.drawBitmap(this.bitmap, (Rect) null, this.bitmapBounds, this.bitmapPaint);
            return;
        }
        canvas.restoreToCount(saveCount);
    }
}
