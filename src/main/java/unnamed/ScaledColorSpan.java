package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a label: a rounded box in backgroundColor (its alpha scaled by
 * backgroundAlpha) behind the text in textColor, at textScale times the surrounding text size.
 */
public final class ScaledColorSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public final double backgroundAlpha;
    public final double textScale;

    public ScaledColorSpan(int backgroundColor, int textColor, double backgroundAlpha, double textScale) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.backgroundAlpha = backgroundAlpha;
        this.textScale = textScale;
    }

    /** The box's padding on each side: a quarter of the scaled text size. */
    private float padding(Paint paint) {
        return paint.getTextSize() * 0.25f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float size = paint.getTextSize();
        paint.setTextSize((float) (size * textScale));
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        paint.setTextSize(size);
        return Math.round(width);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float size = paint.getTextSize();
        int color = paint.getColor();
        paint.setTextSize((float) (size * textScale));
        float pad = padding(paint);
        float width = paint.measureText(text, start, end) + 2 * pad;
        int alpha = (int) Math.round(Color.alpha(backgroundColor) * backgroundAlpha);
        paint.setColor(Color.argb(alpha, Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor)));
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), pad, pad, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + pad, y, paint);
        paint.setTextSize(size);
        paint.setColor(color);
    }
}
