/*
 * Vertical-only leanback grid: it reports no horizontal scrolling, drops the horizontal fling
 * velocity, and shifts touch moves back onto the x of the last press before dispatch.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.leanback.widget.VerticalGridView;

public final class VerticalGridOttView extends VerticalGridView {

    public float downX = 0;
    public float downY = 0;

    public VerticalGridOttView(Context context, AttributeSet attrs) {
        // 4 has bit 2 clear, so attrs are kept.
        this(context, attrs, 4);
    }
    // bit 2 of defStyle drops the given attributes
    public VerticalGridOttView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle itself is not forwarded; the superclass always receives 0.
        super(context, (defStyle & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean fling(int direction, int distance) {
        return super.fling(0, distance);
    }

    // Keeps touch moves vertical by cancelling out any horizontal offset from the down position
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = e.getX();
                float y = e.getY();
                // Moves within one pixel vertically of the press are consumed unseen, e.g. y 100
                // to 100.5.
                if (Math.abs(y - downY) < 1) return true;
                if (Math.abs(x - downX) > 0) {
                    // Press at x 50, move at x 80 gives offset -30, so the grid sees x 50.
                    e.offsetLocation(downX - x, 0);
                    super.dispatchTouchEvent(e);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

}
