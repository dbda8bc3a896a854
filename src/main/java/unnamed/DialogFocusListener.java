/*
 * Tracks window focus for a HostFragment. Losing focus sets its focusLost flag. The next focus
 * gain while its dialog is showing clears the flag and calls onFocusRestored once.
 */
package unnamed;

import android.app.Dialog;
import android.view.ViewTreeObserver;

public final class DialogFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final HostFragment owner;

    public DialogFocusListener(HostFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        HostFragment owner = this.owner;
        if (!hasFocus) {
            owner.focusLost = true;
        } else if (owner.focusLost) {
            Dialog dialog = owner.dialog;
            if (dialog == null) {
                dialog = null;
            }
            // If the dialog is not showing, the flag stays set, so a later focus gain can still
            // fire the callback.
            if (dialog.isShowing()) {
                owner.focusLost = false;
                owner.onFocusRestored();
            }
        }
    }
}
