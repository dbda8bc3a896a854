/*
 * Draws the time ruler above the guide: a tick and an hour-minute label at each 30-minute
 * boundary, plus a short marker at the current time. All positions come from the shared GuideCache
 * through timeToPixels, so the ruler lines up with the program blocks that GuideRowView draws from
 * the same state.
 */
package studio.daldefen.ottnavigator.ui.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import studio.daldefen.ottnavigator.R;

import unnamed.Clock;
import unnamed.GuideCache;
import unnamed.TimeFormatUtils;
import unnamed.UiHelper;

public final class GuideRulerView extends View {
    public final GuideCache guideState;
    public final TextPaint labelPaint;

    public final float density;

    public final Paint tickPaint;

    public final Paint nowPaint;

    public GuideRulerView(Context context, GuideCache guideState) {
        super(context);

        this.guideState = guideState;
        this.density = getResources().getDisplayMetrics().density;
        int highlightColor = UiHelper.getCachedColor(R.attr.fg_highlight, context);


        // Labels use the theme's font_tiny size, or 13 dp when it is missing.
        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setColor(UiHelper.getCachedColor(R.attr.fg_normal, context));
        this.labelPaint.setAlpha(200);
        this.labelPaint.setTypeface(UiHelper.getTypeface(false));
        TypedValue value = new TypedValue();
        this.labelPaint.setTextSize(
                context.getTheme().resolveAttribute(R.attr.font_tiny, value, true)
                        ? value.getDimension(getResources().getDisplayMetrics())
                        : 13.0f * this.density
        );
        this.tickPaint = new Paint();
        // Ticks share the label color but are more transparent; setting the color first and the
        // alpha second makes alpha 90 apply.
        this.tickPaint.setColor(this.labelPaint.getColor());
        this.tickPaint.setAlpha(90);
        this.nowPaint = new Paint(1);
        this.nowPaint.setColor(highlightColor);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        float h;
        float x;
        h = (float) getHeight();
        // Floors cursorTime to a multiple of 1,800,000 ms (30 minutes), so ticks fall on whole
        // half-hours of epoch time.
        long startRound = this.guideState.cursorTime / 1800000L * 1800000L;

        // The loop runs while t is at most cursorTime plus
        // guideState.pixelsToMillis(offsetMinutes).
        for (long t = startRound; t <= this.guideState.cursorTime + this.guideState.pixelsToMillis(this.guideState.offsetMinutes); t += 1800000L) {
            x = this.guideState.timeToPixels(t);
            // The floored first boundary can lie left of the view, so ticks with negative x are
            // skipped.
            if (x >= 0) {
                // Each tick is 1 dp wide and 6 dp tall at the bottom, with its label 4 dp to the
                // right and 8 dp above the bottom.
                canvas.drawRect(x, h - 6.0f * this.density, 1.0f * this.density + x, h, this.tickPaint);
                canvas.drawText(
                        TimeFormatUtils.formatHourMinute(
                                (long) t,
                                TimeFormatUtils.use12HourClock
                        ),
                        4.0f * this.density + x,
                        h - 8.0f * this.density,
                        this.labelPaint
                );
            }
        }
        long now = System.currentTimeMillis() + Clock.offset;
        x = this.guideState.timeToPixels(now);
        // The marker is 2 dp wide and 10 dp tall, drawn only when the current time is within the
        // view.
        if (0 <= x && x <= (float) getWidth()) {
            canvas.drawRect(x - 1.0f * this.density, h - 10.0f * this.density, 1.0f * this.density + x, h, this.nowPaint);
        }

    }
}
