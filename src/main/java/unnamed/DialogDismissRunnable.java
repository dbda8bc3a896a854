/*
 * Runnable that acts on a ThemedDialog held only weakly, so a collected dialog is skipped. If the
 * wrapped dialog is showing, it dismisses it when canceled-on-touch-outside is set; otherwise it
 * hands resultCode to postWhenShowing. An IllegalArgumentException from this work is swallowed,
 * and any other exception is passed to Clock.logError.
 */
package unnamed;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class DialogDismissRunnable implements Runnable {
    public final WeakReference dialogRef;
    public final Integer resultCode;

    public DialogDismissRunnable(WeakReference dialogRef, Integer resultCode) {
        this.dialogRef = dialogRef;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        try {
            ThemedDialog themedDialog = (ThemedDialog) this.dialogRef.get();
            if (themedDialog != null) {
                try {
                    Dialog dialog = themedDialog.dialog;
                    if ((dialog == null ? null : dialog).isShowing()) {
                        // The canceled-on-touch-outside flag decides between closing now and
                        // deferring through postWhenShowing with the stored result code.
                        if (themedDialog.isCanceledOnTouchOutside()) {
                            Dialog shownDialog = themedDialog.dialog;
                            if (shownDialog == null) {
                                shownDialog = null;
                            }
                            shownDialog.dismiss();
                        } else {
                            themedDialog.postWhenShowing(this.resultCode);
                        }
                    }
                } catch (IllegalArgumentException e) {
                }
            }
        } catch (Exception e2) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e2, null);
        }
    }
}
