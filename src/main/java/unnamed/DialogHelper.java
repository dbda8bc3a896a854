package unnamed;

import android.app.Activity;

/** Shows the dialog of a DialogEntry (SwitchFunctionAlt kind 13); the dialog is lost in this copy. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** mask marks the arguments left at their defaults. */
    public static void showDialog(Activity activity, DialogEntry entry, Object extra, IndexedCallback onClose, DialogHost host, Object options, int mask) {
        throw new IllegalStateException("DialogEntry dialog is lost in this copy");
    }
}
