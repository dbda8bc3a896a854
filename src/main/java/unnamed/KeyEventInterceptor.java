package unnamed;

import android.view.KeyEvent;

/** Looks at a key event before the screen does; true when it handled the event (MediaKeyHandler). */
public interface KeyEventInterceptor {
    boolean handleKeyEvent(KeyEvent keyEvent);
}
