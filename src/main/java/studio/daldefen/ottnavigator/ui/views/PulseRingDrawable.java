/*
 * Draws a red disc inside a ring of the given color, centered in the bounds. When pulsing,
 * attached to a callback and with animations enabled, the disc's alpha follows a 1600 ms cosine
 * cycle. draw then reschedules itself every 100 ms until the 15 s limit passes, unless flag bit 8
 * lifted that limit.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import unnamed.AppFlags;

public final class PulseRingDrawable extends Drawable implements Runnable {
    public final Paint paint;
    public final int color;
    public final long pulseDuration;
    public final float radiusFraction;
    public final boolean pulsing;

    /**
     * Set on the first animated draw and never reset, so the time limit counts from then.
     */
    public long startTime;
    public int alpha;
    public static final int ZERO = 0;

    public PulseRingDrawable(float radiusFraction, int color, int flags, boolean pulsing) {
        this.color = color;
        this.pulsing = pulsing;
        // flag bit 4 forces the default radius fraction, bit 8 removes the pulse time limit
        this.radiusFraction = ((flags & 4) != ZERO) ? 0.8f : radiusFraction;
        this.pulseDuration = ((flags & 8) != ZERO) ? 0L : 15000L;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        alpha = 255;
    }

    @Override
    public final void setAlpha(int a) {
        // Kept here instead of on the Paint because draw sets the paint color and alpha afresh for
        // each circle.
        alpha = a;
        invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void run() {
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect b = getBounds();
        // Sizes from the shorter side: 100 by 60 bounds with fraction 0.8 give radius 24 and
        // stroke 5.28.
        float maxSize = Math.min(b.width(), b.height());
        float size = maxSize * radiusFraction;
        float radius = size / 2f;
        if (radius <= 0f) return;

        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float strokeW = Math.max(radius * 0.22f, 1f);

        long now = SystemClock.uptimeMillis();
        boolean animate = pulsing && getCallback() != null && AppFlags.animationsEnabled();
        if (animate && pulseDuration > 0) {
            if (startTime == 0L) startTime = now;
            animate = (now - startTime) < pulseDuration;
        }

        float pulse = 1f;
        if (animate) {
            float t = (now % 1600L) / 1600.0f;
            // pulse scales the fill alpha from 1.0 at the start of each cycle down to 0.3 at 800
            // ms and back.
            pulse = 0.3f + 0.7f * (0.5f + 0.5f * (float) Math.cos(2 * Math.PI * t));
        }

        Paint p = paint;
        p.setStyle(Paint.Style.FILL);
        p.setColor(0xFFE53935);
        p.setAlpha((int) (alpha * pulse));
        canvas.drawCircle(cx, cy, radius - strokeW, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeW);
        p.setColor(color);
        // The ring keeps the color's own alpha scaled by the drawable alpha and does not pulse.
        p.setAlpha(alpha * Color.alpha(color) / 255);
        canvas.drawCircle(cx, cy, radius - strokeW / 2f, p);

        if (animate) {
            // Unscheduling first keeps repeated draws from queuing more than one pending redraw.
            unscheduleSelf(this);
            scheduleSelf(this, now + 100L);
        }
    }
}
