package studio.daldefen.ottnavigator.ui.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waves behind the radio card's cover: rings in the accent colour spread out from the cover's
 * edge (coreRadius) around a centre given as fractions of the view (centerX, centerY), fading out
 * by reach (1 reaches the farthest corner).
 */
public final class RadioWavesView extends View {
    private static final int RINGS = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX = 0.5F;
    private float centerY = 0.5F;
    private float coreRadius;
    private float reach = 1.0F;

    public RadioWavesView(Context context) {
        this(context, null);
    }

    public RadioWavesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
    }

    public final void setAccent(int color) {
        this.paint.setColor(color);
        invalidate();
    }

    public final void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public final void setCoreRadius(float coreRadius) {
        this.coreRadius = coreRadius;
    }

    public final void setReach(float reach) {
        this.reach = reach;
    }

    /** Redraws the waves with the values set. */
    public final void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float cx = this.centerX * width;
        float cy = this.centerY * height;
        float far = (float) Math.hypot(Math.max(cx, width - cx), Math.max(cy, height - cy)) * this.reach;
        float step = (far - this.coreRadius) / RINGS;
        if (step <= 0.0F) {
            return;
        }
        int alpha = this.paint.getAlpha();
        // The outer rings are drawn first and fainter, so each inner ring lies over them.
        for (int i = RINGS; i >= 1; i--) {
            this.paint.setAlpha(alpha * (RINGS + 1 - i) / (RINGS + 2) / 3);
            canvas.drawCircle(cx, cy, this.coreRadius + step * i, this.paint);
        }
        this.paint.setAlpha(alpha);
    }
}
