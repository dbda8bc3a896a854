package androidx.mediarouter.app;

/**
 * Public door to package-private members of the library's route controller dialogs that the
 * app's copy of the controller dialog fragment (unnamed.MediaRouteDialogFragment) calls: the
 * dialogs' updateLayout, and the controller dialog's clearGroupListAnimation.
 */
public final class MediaRouteDialogBridge {
    private MediaRouteDialogBridge() {
    }

    public static void clearGroupListAnimation(MediaRouteControllerDialog dialog, boolean exceptAddedRoutes) {
        dialog.clearGroupListAnimation(exceptAddedRoutes);
    }

    public static void updateLayout(MediaRouteControllerDialog dialog) {
        dialog.updateLayout();
    }

    public static void updateLayout(MediaRouteDynamicControllerDialog dialog) {
        dialog.updateLayout();
    }
}
