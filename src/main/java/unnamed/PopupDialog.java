package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A plain dialog window over the screen (the voice input overlay, option pickers). */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
