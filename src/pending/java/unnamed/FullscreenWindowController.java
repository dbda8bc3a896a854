package unnamed;

import android.view.Window;

/**
 * Adds nothing to FullscreenWindowHelper. It only passes the window and helper through.
 */
public final class FullscreenWindowController extends FullscreenWindowHelper {
    public FullscreenWindowController(Window window, ImeHelper imeHelper) {
        super(window, imeHelper);
    }
}
