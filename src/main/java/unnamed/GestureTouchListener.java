/*
 * Each event goes first to tapHandler, and an event it consumes reaches neither long-press
 * tracking nor the detector. Otherwise down, move, up and pointer events arm or cancel a delayed
 * task on a main-looper handler, and the detector's result is returned.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The VOD player surface's touch listener (GestureUtils.createTouchListener): every event goes to
 * the tap handler and then to the gesture detector. A press held for the long-press timeout
 * without leaving the touch slop runs the long-press handler once.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final TapHandler tapHandler;
    public final LongPressHandler longPress;
    /**
     * Built on the main looper, so the long-press handler runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null when no long-press handler was given, which turns long-press tracking off.
     */
    public final Runnable longPressTask;
    public float downX;
    public float downY;

    public GestureTouchListener(GestureDetector detector, TapHandler tapHandler, final LongPressHandler longPress) {
        this.detector = detector;
        this.tapHandler = tapHandler;
        this.longPress = longPress;
        this.longPressTask = longPress == null ? null : new Runnable() {
            @Override
            public void run() {
                longPress.invoke();
            }
        };
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (tapHandler != null && tapHandler.invoke(event)) {
            return true;
        }
        if (longPressTask != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Armed on each down; unless a later event cancels it, the task fires after
                    // the system long-press timeout.
                    handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // The slop is scaled for this view's display. Moving farther than it from the
                    // down point in either axis cancels the pending long press.
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                        handler.removeCallbacks(longPressTask);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                // A second finger also cancels, so a pinch never counts as a long press.
                case MotionEvent.ACTION_POINTER_DOWN:
                    handler.removeCallbacks(longPressTask);
                    break;
                default:
                    break;
            }
        }
        // The detector sees every event tapHandler did not consume, so taps and scrolls work
        // alongside long press.
        return detector.onTouchEvent(event);
    }
}
