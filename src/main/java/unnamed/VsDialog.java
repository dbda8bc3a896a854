package unnamed;

import android.app.Activity;

/**
 * The multi-view dialogs of the player (the OVERLAY_PLAYER and VS_DIALOG keys); the last argument is
 * the default mask of the omitted ones. What they showed is lost: making one throws.
 */
public final class VsDialog {
    public VsDialog(Activity activity, Object first, Object second, Object third, int defaults) {
        throw new IllegalStateException("VsDialog " + defaults);
    }
}
