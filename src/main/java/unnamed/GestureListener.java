/*
 * Turns touch gestures on the player surface into player commands for the host controller. Flings
 * become channel navigation or the menu, a double tap is mapped through screen zones to a key
 * action, and a confirmed single tap either ends a stopped cast session or toggles the HUD. The
 * fling and double-tap handlers read the surface size from the host, and all handlers act through
 * the host's activity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final OrientationController host;

    public GestureListener(OrientationController playerHost) {
        this.host = playerHost;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e, MotionEvent e2, float f, float f2) {
        OrientationController playerHost = this.host;
        PlayerActivity activity = playerHost.activity;
        // A fling without a start event is not handled.
        if (e == null) {
            return false;
        }
        Pair3 size = playerHost.surfaceSize(null);
        int width = ((Number) size.first).intValue();
        // keep swipes away from the screen edges and cutouts
        int margin = Math.max(UiHelper.dpToPx(16), Math.max(activity.insets.left, activity.insets.right));
        // The surface width, the edge margin and two dp thresholds decide the direction; null
        // means no swipe.
        studio.daldefen.ottnavigator.PlayerGestures.Swipe direction = studio.daldefen.ottnavigator.PlayerGestures.detectSwipe(e.getX(), e.getY(), e2.getX(), e2.getY(), f, f2, width, margin, UiHelper.dpToPx(48), UiHelper.dpToPx(80));
        if (direction == null) {
            return false;
        }
        // Branches follow the Swipe constant order: the first navigates with true, the second with
        // false, and the third marks user activity and opens the menu.
        switch (direction.ordinal()) {
            case 0:
                playerHost.navigate(true);
                return true;
            case 1:
                playerHost.navigate(false);
                return true;
            case 2:
                activity.markUserActivity(true);
                playerHost.showMenu();
                return true;
            default:
                Joiner.throwNoWhenBranchMatched();
                return false;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        OrientationController playerHost = this.host;
        Pair3 size = playerHost.surfaceSize(null);
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        PlayerActivity activity = playerHost.activity;
        String zone = TapZones.zoneAt(e.getX(), e.getY(), width, height);
        KeyCode keyCode = TapZones.keyFor(zone);
        // Zones with no mapped key leave the tap unhandled; for a mapped key, the key handler's
        // result is returned.
        if (keyCode == null) {
            return false;
        }
        PlayerKeyHandler playerKeyHandler = activity.keyHandler;
        if (playerKeyHandler == null) {
            playerKeyHandler = null;
        }
        return playerKeyHandler.runAction(keyCode, null);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // A stopped cast session takes the tap first: it is reset and the HUD is left as it is.
        if (CastManager.hasStoppedSession()) {
            CastManager.reset();
            return true;
        }
        OrientationController playerHost = this.host;
        PlayerHud hud = playerHost.hud;
        if (hud == null) {
            // With no HUD the tap is still consumed.
            return true;
        }
        boolean shown = hud.getShown();
        PlayerActivity activity = playerHost.activity;
        if (shown) {
            // Hiding clears the activity's hide deadline to 0; showing marks user activity first.
            activity.hudHideDeadline = 0L;
            hud.hide();
            return true;
        }
        activity.markUserActivity(true);
        hud.show();
        return true;
    }
}
