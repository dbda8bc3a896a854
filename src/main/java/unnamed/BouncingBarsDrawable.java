/*
 * Draws three rounded bars, bottom-aligned and centred in the bounds, that either bounce or stand
 * still. While start() has set running and Animations.areEnabled() holds, draw() derives each
 * bar's height from two sine waves of the uptime clock. It then schedules tickRunnable 80 ms
 * ahead, so frames keep coming. Otherwise BAR_LEVELS gives fixed heights. stop() and
 * setVisible(false) remove the pending tick.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import studio.daldefen.ottnavigator.Animations;

public final class BouncingBarsDrawable extends Drawable implements Animatable {
    /**
     * Fixed height fractions, one per bar, used when not animating; filled in by the static block.
     */
    public static final float[] BAR_LEVELS;
    /**
     * Per-bar angular speeds in radians per second, so the three bars move out of step.
     */
    public static final float[] BAR_SPEEDS = new float[] {7.3f, 9.1f, 6.2f};

    public final Paint paint;
    public final RectF barBounds;
    public final ActionRunnable3 tickRunnable;
    public boolean running;

    public BouncingBarsDrawable(int color) {
        super();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.paint = paint;
        this.barBounds = new RectF();
        this.tickRunnable = new ActionRunnable3(4, this);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) return;

        boolean shouldAnimate = running && Animations.areEnabled();
        float time = SystemClock.uptimeMillis() / 1000.0f;
        // The layout fits a square whose side is 0.78 of the shorter side: for bounds 100 by 200,
        // maxHeight is 78, barWidth 19.5 and gap 9.75, and three bars plus two gaps span 78.
        float min = Math.min(bounds.width(), bounds.height());
        float maxHeight = min * 0.78f;
        float barWidth = maxHeight / 4.0f;
        float gap = barWidth / 2.0f;
        float centerX = bounds.exactCenterX() - (3.0f * barWidth + 2.0f * gap) / 2.0f;
        float baseY = bounds.exactCenterY() + maxHeight / 2.0f;
        for (int i = 0; i < 3; i++) {
            float level;
            if (shouldAnimate) {
                float speedTime = BAR_SPEEDS[i] * time;
                float phaseOffset = (float) i * 2.1f;
                float primaryWave = (float) Math.sin(speedTime + phaseOffset) * 0.5f + 0.5f;
                float secondaryWave = (float) Math.sin(time * 1.3f + (float) i) * 0.4f;
                float combined = primaryWave * 0.75f;
                // primaryWave lies in [0,1], so combined lies in [0,0.75]; 0.6 plus secondaryWave
                // lies in [0.2,1.0], so level stays within [0.25,1.0].
                level = (0.6f + secondaryWave) * combined + 0.25f;
            }
            else {
                level = BAR_LEVELS[i];
            }
            float left = centerX + (float) i * (barWidth + gap);
            float top = baseY - Ranges.coerceInFloat(level, 0.15f, 1.0f) * maxHeight;
            barBounds.set(left, top, left + barWidth, baseY);
            float radius = barWidth / 3.0f;
            canvas.drawRoundRect(barBounds, radius, radius, paint);
        }

        // Without a callback, scheduleSelf has nowhere to post the tick, so no frame is scheduled.
        if (shouldAnimate && getCallback() != null) {
            long nextFrame = SystemClock.uptimeMillis() + 80L;
            scheduleSelf(tickRunnable, nextFrame);
        }
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the bars leave parts of the bounds uncovered.
        return -3;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (!visible) {
            unscheduleSelf(tickRunnable);
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) return;
        running = false;
        unscheduleSelf(tickRunnable);
        invalidateSelf();
    }

    static {
        float r0 = 0.55f;
        float r1 = 0.9f;
        float r2 = 0.4f;
        BAR_LEVELS = new float[] {r0, r1, r2};
    }
}
