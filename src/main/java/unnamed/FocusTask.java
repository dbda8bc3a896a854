package unnamed;

import android.view.View;

/**
 * Posted when the VOD library leaves touch mode (TouchModeListener2): with no focus inside the
 * screen, key focus goes back to the current tab, unless the screen keeps it where it is
 * (canRestoreFocus).
 */
public final class FocusTask implements Runnable {
    public final VodLibraryFragment host;
    public final View view;
    public final int kind;

    public FocusTask(VodLibraryFragment host, View view, int kind) {
        this.host = host;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view = this.view;
        if (!view.isAttachedToWindow() || view.isInTouchMode() || view.hasFocus()) {
            return;
        }
        if (this.host.canRestoreFocus()) {
            this.host.focusCurrentTab();
        }
    }
}
