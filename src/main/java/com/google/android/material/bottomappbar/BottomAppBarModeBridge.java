package com.google.android.material.bottomappbar;

/**
 * Door to BottomAppBar's private mode-change animation state, for the copy of the bar's own
 * mode-animator listener (unnamed.BottomBarAnimationListener): the bar's animation listeners hear
 * of the start and the end, and the finished mode animator is dropped. All three are private in
 * material 1.12.0 and are reached by reflection.
 */
public final class BottomAppBarModeBridge {
    private BottomAppBarModeBridge() {
    }

    public static void dispatchAnimationStart(BottomAppBar bar) {
        call(bar, "dispatchAnimationStart");
    }

    public static void dispatchAnimationEnd(BottomAppBar bar) {
        call(bar, "dispatchAnimationEnd");
    }

    public static void clearModeAnimator(BottomAppBar bar) {
        try {
            java.lang.reflect.Field field = BottomAppBar.class.getDeclaredField("modeAnimator");
            field.setAccessible(true);
            field.set(bar, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("BottomAppBar.modeAnimator", e);
        }
    }

    private static void call(BottomAppBar bar, String name) {
        try {
            unnamed.ReflectiveCall.invoke(BottomAppBar.class.getDeclaredMethod(name), bar);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("BottomAppBar." + name, e);
        }
    }
}
