/*
 * Click handler that closes its dialog and then sends the H key action, with no argument, to the
 * key handler of the owner's player activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogOwner owner;

    public DismissClickListener(Dialog dialog, DialogOwner dialogOwner) {
        this.dialog = dialog;
        this.owner = dialogOwner;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        PlayerKeyHandler keyHandler = this.owner.state.activity.keyHandler;
        keyHandler.runAction(KeyCode.H, null);
    }
}
