/*
 * Wraps another KeyEventReceiver and passes every key event on to it, returning its answer
 * unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventReceiver {
    public final KeyEventReceiver delegate;

    public KeyEventForwarder(KeyEventReceiver receiver) {
        this.delegate = receiver;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }
}
