package com.google.android.material.snackbar;

/**
 * Bridge for the copied bottom-bar animation listener (TransientBarAnimationListener kind 1):
 * when the bar's show animation ends it calls the bar's package-private onViewShown (material
 * 1.12.0), as the library's own listener does.
 */
public final class BaseTransientBottomBarBridge {
    private BaseTransientBottomBarBridge() {
    }

    public static void onViewShown(BaseTransientBottomBar<?> bar) {
        bar.onViewShown();
    }
}
