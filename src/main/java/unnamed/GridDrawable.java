/*
 * Draws a translucent 3-by-4 grid of rounded rectangles in one color, and hands out a
 * GridDrawableState holding that color so copies can be built. Alpha is rescaled so full opacity
 * maps to the base alpha of 30.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class GridDrawable extends Drawable {

    public final GridDrawableState constantState;
    public final Paint paint;
    public final RectF rect;

    public GridDrawable(int i) {
        Paint paint = new Paint(1);
        paint.setColor(i);
        paint.setAlpha(30);
        this.paint = paint;
        this.rect = new RectF();
        this.constantState = new GridDrawableState(i);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return this.constantState;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The gap is 4.5% of the width and also sets the corner radius. Vertically it appears four
        // times and horizontally five. Example: a 200-pixel-wide bound gives a gap of 9 and cells
        // (200 − 45) / 4 = 38.75 wide.
        float width = bounds.width() * 0.045f;
        float height = (bounds.height() - (width * 4.0f)) / 3.0f;
        float width2 = (bounds.width() - (5.0f * width)) / 4.0f;

        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                float leftPadding = bounds.left + width + ((width2 + width) * i2);
                float topPadding = bounds.top + width + ((height + width) * i);
                this.rect.set(leftPadding, topPadding, leftPadding + width2, topPadding + height);
                canvas.drawRoundRect(this.rect, width / 2.0f, width / 2.0f, this.paint);
            }
        }
    }

    @Override
    public void setAlpha(int i) {
        // Maps the 0–255 range onto 0–30; for example 128 gives 3840 / 255 = 15 after integer
        // division.
        int i3 = (i * 30) / 255;
        this.paint.setAlpha(i3);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
