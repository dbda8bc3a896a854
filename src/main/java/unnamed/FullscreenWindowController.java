package unnamed;

import android.view.Window;

/**
 * Adds nothing to EdgeToEdgeWindowController. It only passes the window and helper through.
 */
public final class FullscreenWindowController extends EdgeToEdgeWindowController {
    public FullscreenWindowController(Window window, ImeHelper imeHelper) {
        super(window, imeHelper);
    }
}
