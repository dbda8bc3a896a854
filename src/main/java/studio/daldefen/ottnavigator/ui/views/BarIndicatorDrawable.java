/*
 * Draws a thin bar with rounded corners along the bottom of its bounds in one solid color. Alpha
 * and color filter calls pass straight to the shared Paint, and the drawable always reports itself
 * as translucent.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.UiHelper;

public final class BarIndicatorDrawable extends Drawable {
    public final Paint paint;
    public final int horizontalInset;
    public final int verticalInset;

    public BarIndicatorDrawable(int color) {
        horizontalInset = 12;
        verticalInset = 3;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        paint = p;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Each inset goes through UiHelper.dpToPx before use. The bar is shortened by 12 on both
        // sides and spans from 6 to 3 units above the bottom edge, so it is 3 units tall with a
        // corner radius of 2.
        float left = bounds.left + UiHelper.dpToPx(horizontalInset);
        float top = bounds.bottom - UiHelper.dpToPx(verticalInset + 3);
        float right = bounds.right - UiHelper.dpToPx(horizontalInset);
        float bottom = bounds.bottom - UiHelper.dpToPx(verticalInset);
        canvas.drawRoundRect(left, top, right, bottom, UiHelper.dpToPx(2), UiHelper.dpToPx(2), paint);
    }
}
