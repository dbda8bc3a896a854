/*
 * Forwards each animation frame's float value, together with a fixed offset captured at
 * construction, through a bridge to set the navigation item view's active indicator progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavItemUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationBarItemView itemView;

    public final float offset;

    public NavItemUpdateListener(NavigationBarItemView itemView, float offset) {
        this.itemView = itemView;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other value type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        com.google.android.material.navigation.NavigationBarItemViewBridge.setActiveIndicatorProgress(this.itemView, floatValue, this.offset);
    }
}
