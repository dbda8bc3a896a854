/*
 * Swallows auto-repeated key-downs of arrow, confirm or menu keys until a non-repeated down of one
 * of them sets pressed; nothing here clears pressed again.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyPressGate {
    public boolean pressed;

    public final boolean handleKey(int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0
                && (KeyCodeSets.arrowKeys.contains(i) || KeyCodeSets.confirmKeys.contains(i) || KeyCodeSets.menuKeys.contains(i))
                && !pressed) {
            if (keyEvent.getRepeatCount() > 0) {
                return true;
            }
            pressed = true;
        }
        return false;
    }
}
