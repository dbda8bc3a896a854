/*
 * Runnable that checks whether the holder's dialog is showing and only then passes the callback,
 * the holder and the anchor view to DialogHolder.checkAndRun. Any exception thrown by the check or
 * by that call goes to Clock.log instead of leaving run.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogCheckRunnable implements Runnable {
    public final DialogHolder dialogHolder;
    public final View anchorView;
    public final CompositeCallback callback;

    public DialogCheckRunnable(CompositeCallback callback, DialogHolder dialogHolder, View anchorView) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        DialogHolder dialogHolder = this.dialogHolder;
        try {
            Dialog dialog = dialogHolder.dialog;
            if (dialog == null) {
                dialog = null;
            }
            if (dialog.isShowing()) {
                DialogHolder.checkAndRun(this.callback, dialogHolder, this.anchorView);
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.log(e, null);
        }
    }
}
