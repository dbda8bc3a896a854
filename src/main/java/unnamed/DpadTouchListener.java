/*
 * Watches touches on a RecyclerView and turns them into selection, focus, click and long-click
 * handling for the owning DpadListController's items. On ACTION_DOWN it records the touched
 * position, coordinates and time. On ACTION_UP it compares the event against that record to decide
 * whether the gesture was a click. A secondary-button press from a pointer device is handled at
 * once as a long click. When a DpadRecyclerView is present, some presses disable scrolling and set
 * the controller's alignment flags, and a later click re-enables scrolling.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.List;

public final class DpadTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    /**
     * Adapter position recorded on down. It is set to -1 once a gesture is consumed or an up is
     * handled, and stays null before the first down.
     */
    public Integer pendingPosition;
    public float downX;
    public float downY;
    /**
     * Down time in milliseconds, the wall clock plus Clock.offset; the up handler compares it
     * against the same sum.
     */
    public long downTime;
    /**
     * True when the down came from a pointer device according to UiHelper.isPointerEvent. It
     * lengthens the click window and skips moving the dpad selection on a click.
     */
    public boolean longPress;
    public final DpadListController<Object> owner;

    public DpadTouchListener(DpadListController<Object> controller) {
        this.owner = controller;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        List items = owner.items;
        DpadRecyclerView dpadView = owner.dpadView;
        float touchX = event.getX();
        float touchY = event.getY();
        // Walk in reverse to find the child under the pointer, including its translation.
        View touchedChild = null;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View candidate = recyclerView.getChildAt(i);
            float translationX = candidate.getTranslationX();
            float translationY = candidate.getTranslationY();
            if (touchX >= candidate.getLeft() + translationX && touchX <= candidate.getRight() + translationX &&
                    touchY >= candidate.getTop() + translationY && touchY <= candidate.getBottom() + translationY) {
                touchedChild = candidate;
                break;
            }
        }
        if (touchedChild != null) {
            // Can be RecyclerView.NO_POSITION (-1) for a child with no adapter position, which is
            // why every item lookup below checks the range first.
            int position = recyclerView.getChildAdapterPosition(touchedChild);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pendingPosition = position;
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis() + Clock.offset;
                longPress = UiHelper.isPointerEvent(event);
                // Right-click should trigger long-click handling when possible.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN &&
                        (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0 &&
                        UiHelper.isPointerEvent(event) &&
                        touchedChild.isLongClickable() && position >= 0 && position < items.size()) {
                    // Clearing the pending position keeps the matching up from also counting as a
                    // click.
                    pendingPosition = -1;
                    // With a dpad view, focus moves to the child while scrolling is off. Without
                    // one, the controller's selected position is set directly.
                    if (dpadView != null) {
                        dpadView.setScrollEnabled(false);
                        owner.alignmentChanged = true;
                        owner.alignmentResetPending = true;
                        touchedChild.requestFocus();
                    } else {
                        owner.currentSelectedPosition = position;
                    }
                    touchedChild.performLongClick();
                    // Returning true intercepts the gesture, so the RecyclerView does not pass it
                    // on to the child.
                    return true;
                }
                // A pointer press on an unfocused child turns scrolling off and marks alignment as
                // changed and pending reset; the up handler then realigns if the selection
                // matches.
                if (longPress && dpadView != null && !touchedChild.isFocused()) {
                    dpadView.setScrollEnabled(false);
                    owner.alignmentChanged = true;
                    owner.alignmentResetPending = true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (dpadView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    dpadView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                }
                // Restore alignment if scrolling was disabled on touch down.
                if (owner.alignmentResetPending && dpadView != null) {
                    // The item is realigned only when the dpad selection already equals the
                    // released position.
                    if (dpadView.getSelectedPosition() == position) {
                        DpadListController.alignToView(owner, touchedChild);
                    }
                }
                // Pointer presses get the system long-press timeout and touch presses get 200 ms.
                // Example: a touch down at 1000 ms and an up at 1150 ms on the same item with 10
                // px of movement is a click; the same up at 1250 ms is not.
                long longPressTimeout = longPress ? ViewConfiguration.getLongPressTimeout() : 200L;
                // A click also needs movement under 50 px on each axis between down and up.
                boolean isClick = pendingPosition != null &&
                        pendingPosition == position &&
                        Math.abs(downX - event.getX()) < 50f &&
                        Math.abs(downY - event.getY()) < 50f &&
                        (downTime + longPressTimeout >= System.currentTimeMillis() + Clock.offset);
                if (isClick) {
                    float tapX = event.getX();
                    float tapY = event.getY();
                    if (!owner.ignoredPositions.isEmpty()) {
                        int[] tapLoc = new int[2];
                        int[] rvLoc = new int[2];
                        owner.recyclerView.getLocationOnScreen(rvLoc);
                        for (Number id : owner.ignoredPositions) {
                            View ignored = touchedChild.findViewById(id.intValue());
                            if (ignored != null && ignored.isShown()) {
                                ignored.getLocationOnScreen(tapLoc);
                                // The ignored view's screen position is made relative to
                                // owner.recyclerView, and its size is scaled, so that it can be
                                // compared with the event's coordinates.
                                int ignoredLeft = tapLoc[0] - rvLoc[0];
                                int ignoredTop = tapLoc[1] - rvLoc[1];
                                if (tapX >= ignoredLeft && tapX < ignoredLeft + ignored.getWidth() * ignored.getScaleX() &&
                                        tapY >= ignoredTop && tapY < ignoredTop + ignored.getHeight() * ignored.getScaleY()) {
                                    // Tapped on an ignored view within the item, let child handle it instead.
                                    pendingPosition = -1;
                                    return false;
                                }
                            }
                        }
                    }
                }
                if (isClick) {
                    // Move the selection to the tapped item and re-enable scrolling.
                    if (dpadView != null && !longPress && !dpadView.A0().q.k) {
                        dpadView.setSelectedPosition(position);
                        // Smooth focus changes are switched off while scrolling is re-enabled and
                        // are switched back on afterwards.
                        dpadView.setSmoothFocusChangesEnabled(false);
                        dpadView.setScrollEnabled(true);
                        dpadView.setSmoothFocusChangesEnabled(true);
                    }
                    // If onItemSelected returns true for an unfocused child, the tap is consumed:
                    // the child's click runs and the gesture is intercepted.
                    if (!touchedChild.isFocused() && position >= 0 && position < items.size()) {
                        Object item = items.get(position);
                        if ((Boolean) owner.onItemSelected.invoke(item)) {
                            if (dpadView == null) {
                                owner.currentSelectedPosition = position;
                            }
                            touchedChild.performClick();
                            return true;
                        }
                    }
                    // Otherwise the tapped position becomes current, onItemFocused (if set)
                    // receives the item, and the event is not intercepted.
                    if (position >= 0 && position < items.size()) {
                        owner.currentSelectedPosition = position;
                        Function1 focusCallback = owner.onItemFocused;
                        if (focusCallback != null) {
                            focusCallback.invoke(items.get(position));
                        }
                    }
                }
                // Every up clears the recorded down, whether or not it was a click.
                pendingPosition = -1;
                downX = 0f;
                downY = 0f;
            }
        }
        // Other actions, and touches that miss every child, are not intercepted.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Intentionally empty.
    }
}
