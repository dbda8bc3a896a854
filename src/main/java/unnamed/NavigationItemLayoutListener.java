/*
 * Keeps a navigation bar item's badge and active indicator in step with the view this listens to.
 * On each layout change it re-anchors the badge to the icon, then measures the changed view plus
 * its margins and, only for icon gravity 1 with an expanded width of WRAP_CONTENT (-2), widens or
 * heightens the active indicator to cover it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationItemLayoutListener implements View.OnLayoutChangeListener {
    public final NavigationBarItemView item;

    public NavigationItemLayoutListener(NavigationBarItemView navigationBarItemView) {
        this.item = navigationBarItemView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        NavigationBarItemView itemView = this.item;
        View sizedView = com.google.android.material.navigation.NavigationBarItemViewBridge.activeIndicatorView(itemView);
        View anchorView = com.google.android.material.navigation.NavigationBarItemViewBridge.icon(itemView);
        // 0 is View.VISIBLE; a hidden icon leaves the badge where it was.
        if (anchorView.getVisibility() == 0) {
            BadgeDrawable badge = com.google.android.material.navigation.NavigationBarItemViewBridge.badgeDrawable(itemView);
            if (badge != null) {
                Rect rect = new Rect();
                // The badge takes the icon's drawing rectangle as its bounds before its
                // coordinates are recomputed against the icon.
                anchorView.getDrawingRect(rect);
                badge.setBounds(rect);
                badge.updateBadgeCoordinates(anchorView, null);
            }
        }
        ViewGroup.LayoutParams layoutParams = com.google.android.material.navigation.NavigationBarItemViewBridge.contentContainer(itemView).getLayoutParams();
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) layoutParams;
        // Size includes the container's margins: a 100x40 change with 8px margins on every side
        // gives 116x56.
        int width = marginParams.rightMargin + marginParams.leftMargin + (right - left);
        int height = marginParams.topMargin + marginParams.bottomMargin + (bottom - top);
        if (com.google.android.material.navigation.NavigationBarItemViewBridge.itemIconGravity(itemView) != 1 || com.google.android.material.navigation.NavigationBarItemViewBridge.activeIndicatorExpandedWidth(itemView) != -2) {
            return;
        }
        ViewGroup.LayoutParams sizedLayoutParams = sizedView.getLayoutParams();
        boolean changed = false;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sizedLayoutParams;
        if (com.google.android.material.navigation.NavigationBarItemViewBridge.activeIndicatorExpandedWidth(itemView) == -2 && sizedView.getMeasuredWidth() != width) {
            // The indicator is never narrower than the content; e.g. content 116, minimum 56, item
            // 200 wide with 12px margins gives max(116, min(56, 176)) = 116.
            params.width = Math.max(width, Math.min(com.google.android.material.navigation.NavigationBarItemViewBridge.activeIndicatorExpandedMinWidth(itemView), itemView.getMeasuredWidth() - com.google.android.material.navigation.NavigationBarItemViewBridge.activeIndicatorExpandedMarginHorizontal(itemView) * 2));
            changed = true;
        }
        // Height only ever grows here; a taller indicator is left as is.
        if (sizedView.getMeasuredHeight() < height) {
            params.height = height;
            changed = true;
        }
        // setLayoutParams requests another layout, so it is called only when a value changed.
        if (changed) {
            sizedView.setLayoutParams(params);
        }
    }
}
