package unnamed;

import android.app.Dialog;

/** A dialog being shown, kept so that the code that opened it can dismiss it. */
public final class DialogHost {
    public final Dialog dialog;

    public DialogHost(Dialog dialog) {
        this.dialog = dialog;
    }
}
