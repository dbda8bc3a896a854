package unnamed;

import android.view.KeyEvent;

/** Takes key events and answers whether it handled them (KeyEventForwarder hands them on to one). */
public interface KeyEventReceiver {
    boolean dispatchKeyEvent(KeyEvent keyEvent);
}
