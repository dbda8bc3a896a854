package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The progress track of the portrait player panel: how far the programme (or the archive
 * stream) has played. Dragging it picks a seek position; the position follows playback again
 * once the drag is released or {@link #cancel() cancelled}.
 */
public final class PlayerTrackView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Played part of the track, 0..1. */
    public float progress;
    /** Position the finger picked, 0..1, while dragging. */
    public float dragPosition;
    public boolean dragging;
    /** Told the picked position (0..1) when a drag is released. */
    public kotlin.jvm.functions.Function1<Float, kotlin.Unit> onSeek;

    public PlayerTrackView(Context context) {
        super(context);
        trackPaint.setColor(0x55FFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    public final void setProgress(float progress) {
        this.progress = Math.max(0.0f, Math.min(1.0f, progress));
        if (!dragging) {
            invalidate();
        }
    }

    /** Ends a drag whose finger has left the track, so the track shows playback again. */
    public final void cancel() {
        if (dragging && !isPressed()) {
            dragging = false;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width <= 0) {
            return false;
        }
        float position = Math.max(0.0f, Math.min(1.0f, event.getX() / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = true;
                dragPosition = position;
                break;
            case MotionEvent.ACTION_MOVE:
                dragPosition = position;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                dragging = false;
                if (onSeek != null) {
                    onSeek.invoke(position);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float top = height / 2.0f - 2.0f;
        float bottom = height / 2.0f + 2.0f;
        canvas.drawRect(0.0f, top, getWidth(), bottom, trackPaint);
        canvas.drawRect(0.0f, top, getWidth() * (dragging ? dragPosition : progress), bottom, progressPaint);
    }
}
