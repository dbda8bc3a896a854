/*
 * Handles D-pad and confirm keys for the player while the controller is active. Down moves focus
 * to the first visible child of the focus group. Up shows the controls. Left and right seek once
 * the player is ready. Confirm keys dispatch on release. Handled keys mark user activity and
 * return true; other keys return false so default handling continues.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerKeyListener implements View.OnKeyListener {
    public final OrientationController controller;

    public PlayerKeyListener(OrientationController playerControllerImpl) {
        this.controller = playerControllerImpl;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        OrientationController host = this.controller;
        PlayerActivity activity = host.activity;
        if (!host.isActive()) {
            return false;
        }
        boolean down = event.getAction() == 0;
        // firstDown excludes auto-repeat, so holding up, left or right acts once, while holding
        // down re-requests focus on every repeat.
        boolean firstDown = down && event.getRepeatCount() == 0;
        if (keyCode == 20) {
            if (down) {
                FocusGroup focusGroup = host.focusGroup;
                if (focusGroup != null) {
                    View firstVisible = null;
                    for (Object child : focusGroup.children) {
                        if (((View) child).getVisibility() == 0) {
                            firstVisible = (View) child;
                            break;
                        }
                    }
                    if (firstVisible != null) {
                        firstVisible.requestFocus();
                    }
                }
            }
        } else if (keyCode == 19) {
            if (firstDown) {
                host.showControls();
            }
        } else if (keyCode == 22 || keyCode == 21) {
            PlayerState playerState = activity.playerState;
            // Left and right stay unconsumed until the player is ready.
            if (!playerState.isReady()) {
                return false;
            }
            if (firstDown) {
                // Passes true for DPAD_RIGHT and false for DPAD_LEFT.
                host.seek(keyCode == 22);
            }
        } else if (KeyCodeSets.confirmKeys.contains(keyCode)) {
            boolean up = event.getAction() == 1;
            // Confirm keys act only on release, and a canceled release does nothing, though both
            // events are still consumed.
            if (up && !event.isCanceled()) {
                PlayerState playerState = activity.playerState;
                playerState.dispatch(KeyCode.LISTED_KEY);
            }
        } else {
            return false;
        }
        int classMarker = PlayerActivity.DEFAULT_MODE;
        // Reached only for handled keys, including events where no action ran.
        activity.markUserActivity(true);
        return true;
    }
}
