package unnamed;

import android.view.KeyEvent;

/**
 * Controller of the main screen's touch UI. While active it sees each key event for the length of
 * its dispatch, and back closes it.
 */
public final class UiController {
    public boolean active;
    public KeyEvent keyEvent;

    public boolean isActive() {
        return active;
    }

    public void setKeyEvent(KeyEvent event) {
        keyEvent = event;
    }

    public boolean handleBack() {
        if (!active) {
            return false;
        }
        active = false;
        return true;
    }
}
