package com.google.android.material.navigation;

/**
 * Door to NavigationBarItemView's private setActiveIndicatorProgress(float, float), which the copied
 * active-indicator animation listener (NavItemUpdateListener) calls on each frame. The member is
 * private, so it is reached by reflection.
 */
public final class NavigationBarItemViewBridge {

    private NavigationBarItemViewBridge() {
    }

    /** Sets the active indicator's progress towards the target, as the library's own listener does. */
    public static void setActiveIndicatorProgress(NavigationBarItemView view, float progress, float target) {
        try {
            unnamed.ReflectiveCall.invoke(NavigationBarItemView.class.getDeclaredMethod("setActiveIndicatorProgress", float.class, float.class), view, progress, target);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("NavigationBarItemView.setActiveIndicatorProgress is not in the served library", e);
        }
    }
}
