package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action key in a text entry works as the apply button. */
public final class EntryActionListener implements TextView.OnEditorActionListener {
    public final TextInputDialog dialog;
    public final Activity activity;

    public EntryActionListener(TextInputDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return this.dialog.applyButton.performClick();
    }
}
