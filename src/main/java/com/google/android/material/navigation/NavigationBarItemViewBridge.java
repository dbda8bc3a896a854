package com.google.android.material.navigation;

/**
 * Door to NavigationBarItemView's private setActiveIndicatorProgress(float, float), which the copied
 * active-indicator animation listener (NavItemUpdateListener) calls on each frame. The member is
 * private, so it is reached by reflection. The copied icon layout listener (NavigationItemLayoutListener,
 * from a newer library version) reads the item's private views and badge here, by reflection too.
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

    /** The item's active indicator view (private field activeIndicatorView). */
    public static android.view.View activeIndicatorView(NavigationBarItemView view) {
        return (android.view.View) field(view, "activeIndicatorView");
    }

    /** The item's icon (private field icon). */
    public static android.widget.ImageView icon(NavigationBarItemView view) {
        return (android.widget.ImageView) field(view, "icon");
    }

    /** The item's badge, or null (private field badgeDrawable). */
    public static com.google.android.material.badge.BadgeDrawable badgeDrawable(NavigationBarItemView view) {
        return (com.google.android.material.badge.BadgeDrawable) field(view, "badgeDrawable");
    }

    /**
     * The container of the item's content. The served version has no inner content container; its
     * icon container (private field iconContainer), a FrameLayout child of the item, stands for it.
     */
    public static android.view.View contentContainer(NavigationBarItemView view) {
        return (android.view.View) field(view, "iconContainer");
    }

    /** Where the icon sits: 0 top, 1 start. The served version lays icons only on top. */
    public static int itemIconGravity(NavigationBarItemView view) {
        return 0;
    }

    /** The expanded active indicator's width (-2 wrap content): not in the served version. */
    public static int activeIndicatorExpandedWidth(NavigationBarItemView view) {
        throw new IllegalStateException("NavigationBarItemView's expanded active indicator is not in the served library");
    }

    /** The expanded active indicator's least width: not in the served version. */
    public static int activeIndicatorExpandedMinWidth(NavigationBarItemView view) {
        throw new IllegalStateException("NavigationBarItemView's expanded active indicator is not in the served library");
    }

    /** The expanded active indicator's side margin: not in the served version. */
    public static int activeIndicatorExpandedMarginHorizontal(NavigationBarItemView view) {
        throw new IllegalStateException("NavigationBarItemView's expanded active indicator is not in the served library");
    }

    private static Object field(NavigationBarItemView view, String name) {
        try {
            java.lang.reflect.Field field = NavigationBarItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("NavigationBarItemView." + name, e);
        }
    }
}
