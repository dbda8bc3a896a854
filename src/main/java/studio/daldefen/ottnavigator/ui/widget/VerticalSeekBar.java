package studio.daldefen.ottnavigator.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

/**
 * A seek bar drawn bottom to top (the volume and brightness bars of the player screens). The
 * listener gets the new progress whenever the user moves it.
 */
public final class VerticalSeekBar extends SeekBar {
    public Function1<Integer, ?> listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Function1<Integer, ?> current = listener;
                if (fromUser && current != null) {
                    current.invoke(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public final void setListener(Function1<Integer, ?> listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90.0f);
        canvas.translate(-getHeight(), 0.0f);
        super.onDraw(canvas);
    }

    /**
     * A touch sets the progress from its height on the turned track (bottom 0, top the maximum) and
     * passes a change to the listener as the user's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int old = getProgress();
            int track = getHeight() - getPaddingLeft() - getPaddingRight();
            setProgress((int) (getMax() * (getHeight() - getPaddingLeft() - event.getY()) / track));
            Function1<Integer, ?> current = listener;
            if (getProgress() != old && current != null) {
                current.invoke(getProgress());
            }
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
