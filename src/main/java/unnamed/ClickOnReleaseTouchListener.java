/*
 * Touch listener that takes over a view's release handling: on release it cancels the view's own
 * gesture, then either clicks or focuses the view depending on how long the press lasted.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickOnReleaseTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is ACTION_UP; every other action returns false so the view still handles down
        // and move itself.
        if (event.getAction() != 1) {
            return false;
        }
        // A cancelled copy of the release ends the view's gesture without letting it fire its own
        // click; the copy comes from the event pool, so it is recycled afterwards.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        view.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
        view.setPressed(false);

        // Down at 1000 ms and up at 1200 ms with a 500 ms timeout gives 200 < 500, a click; a
        // press of 500 ms or more only requests focus.
        if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
            view.performClick();
            return true;
        }
        view.requestFocus();
        return true;
    }
}
