/*
 * Scrolls a guide horizontally by turning mouse wheel events and horizontal finger drags into
 * pixel deltas for the injected scrollHandler, while other gestures stay with the RecyclerView. A
 * drag is claimed in onInterceptTouchEvent once it passes the touch slop and is mostly horizontal.
 * From then on, onTouchEvent feeds each move to the handler. On release above the minimum fling
 * velocity, it starts the OverScroller and posts flingRunnable. Whenever the handler returns true,
 * invalidateRows refreshes each visible GuideRowView and then calls onRowsInvalidated.
 */
package studio.daldefen.ottnavigator.ui.widget.guide;

import unnamed.Function0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DispatchingLambda;
import unnamed.MultiTask;
import kotlin.Unit;

public final class GuideList extends RecyclerView {
    /**
     * Pointer position at ACTION_DOWN; each later ACTION_MOVE measures against it to decide
     * whether a horizontal drag starts.
     */
    public float downX;
    public float downY;

    /**
     * Reset to 0 just before each fling is started.
     */
    public int pendingScroll;
    /**
     * Fling source; it is forced to finish on every ACTION_DOWN, so a new touch stops a running
     * fling.
     */
    public final OverScroller scroller;

    /**
     * Receives a horizontal pixel delta; when it returns true, the visible rows are refreshed and
     * redrawn.
     */
    public final DispatchingLambda scrollHandler;

    public final int touchSlop;
    public final int minFlingVelocity;
    public VelocityTracker velocityTracker;
    /**
     * True from the moment a horizontal drag is claimed until its ACTION_UP or ACTION_CANCEL.
     */
    public boolean isDragging;
    /**
     * X position already passed to the handler, so each move sends only the distance covered since
     * the previous one.
     */
    public float lastX;

    public final Function0<Unit> getOnRowsInvalidated() {
        return this.onRowsInvalidated;
    }

    /**
     * Optional listener called after invalidateRows has refreshed the rows; null means nobody is
     * notified.
     */
    public Function0<Unit> onRowsInvalidated;

    public final void setOnRowsInvalidated(Function0<Unit> onRowsInvalidated) {
        this.onRowsInvalidated = onRowsInvalidated;
    }

    public GuideList(Context context, DispatchingLambda scrollHandler) {
        super(context);
        this.scrollHandler = scrollHandler;

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        this.scroller = new OverScroller(context);

        setFocusable(true);
        // Children cannot take focus, so key focus stays on the list itself.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setItemAnimator(null);
        // Task posted on the next animation frame whenever a fling starts; it is built with this
        // list.
        this.flingRunnable = new MultiTask(0, this);
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER) && event.getAction() == MotionEvent.ACTION_SCROLL) {
            float v = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
            float delta = event.getAxisValue(MotionEvent.AXIS_VSCROLL);

            // With Shift held and no horizontal axis value, a vertical wheel turn scrolls
            // horizontally with its sign flipped.
            boolean dIM = (event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0;

            if (v == 0f) {
                v = dIM ? -delta : 0f;
            }

            if (v != 0f) {
                // Each axis unit becomes 64 dp. For v = -1 at density 2.0, the handler receives
                // -128 px.
                float px = v * 64f * getResources().getDisplayMetrics().density;
                Boolean xv = (Boolean) scrollHandler.invoke(px);
                if (xv) {
                    invalidateRows();
                }
                return true;
            }
        }
        // Unconsumed events still reach the RecyclerView, but this method reports false for them.
        super.onGenericMotionEvent(event);
        return false;
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;

                // A drag starts only when horizontal travel exceeds both the slop and the vertical
                // travel. With slop 16, dx = 20 and dy = 5 start one, while dx = 20 and dy = 30 do
                // not.
                if (!isDragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isDragging = true;
                    lastX = event.getX();
                    // The parent is told not to intercept, so it cannot take over the drag just
                    // claimed.
                    ViewParent p = getParent();
                    if (p != null) {
                        p.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any fling and starts fresh drag state and a fresh velocity
                // tracker.
                scroller.forceFinished(true);
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);

                break;
            }
        }
        // Once dragging, every later event of the gesture is intercepted and goes to onTouchEvent.
        if (isDragging) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // Without a claimed drag, touches behave like a normal RecyclerView, including vertical
        // scrolling.
        if (!isDragging) {
            return super.onTouchEvent(event);
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float vx = 0.f;

                if (velocityTracker != null) {
                    // Units of 1000 give the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    vx = velocityTracker.getXVelocity();
                }

                isDragging = false;

                // Only releases faster than the minimum fling velocity start a fling. It begins at
                // 0 with the negated velocity and no horizontal bounds; slower releases just end
                // the drag.
                if (Math.abs(vx) > minFlingVelocity) {
                    pendingScroll = 0;
                    scroller.fling(0, 0, -(int) vx, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    postOnAnimation(flingRunnable);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves left: with lastX 200 and x 180, the handler
                // receives 20.
                float dx = lastX - event.getX();

                Boolean handled = (Boolean) scrollHandler.invoke(dx);
                if (handled) {
                    invalidateRows();
                }

                lastX = event.getX();
            }
            break;
        }
        return true;
    }

    public final MultiTask flingRunnable;

    /**
     * Works only on the currently attached children, finding each row by its GuideRowView class
     * tag. Each row's content description is refreshed before it is redrawn, and the listener runs
     * after all rows.
     */
    public final void invalidateRows() {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            GuideRowView row = (GuideRowView) child.findViewWithTag(GuideRowView.class);
            if (row != null) {
                row.refreshContent();
                row.invalidate();
            }
        }
        Function0<Unit> onRowsInvalidated = this.onRowsInvalidated;
        if (onRowsInvalidated != null) {
            onRowsInvalidated.invoke();
        }
    }
}
