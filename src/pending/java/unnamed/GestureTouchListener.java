package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The VOD player surface's touch listener (GestureUtils.createTouchListener): every event goes to
 * the tap handler and then to the gesture detector; a press held past the long-press timeout
 * without moving runs the long-press handler once.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final TapHandler tapHandler;
    public final LongPressHandler longPress;
    public boolean longPressDone;

    public GestureTouchListener(GestureDetector detector, TapHandler tapHandler, LongPressHandler longPress) {
        this.detector = detector;
        this.tapHandler = tapHandler;
        this.longPress = longPress;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (tapHandler != null && tapHandler.invoke(event)) {
            return true;
        }
        if (longPress != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                longPressDone = false;
            } else if (action == MotionEvent.ACTION_MOVE && !longPressDone
                    && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()
                    && event.getHistorySize() == 0) {
                longPressDone = true;
                longPress.invoke();
                return true;
            }
        }
        return detector.onTouchEvent(event);
    }
}
