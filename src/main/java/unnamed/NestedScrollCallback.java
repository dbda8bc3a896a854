/*
 * Callback contract for nested scrolling: deciding whether to start, consuming before and after
 * the target scrolls, accepting, and stopping. Each call carries a type; onStopNestedScroll takes
 * type before target, unlike the others.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback {
    boolean onStartNestedScroll(View child, View target, int axes, int type);
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(int type, View target);
}
