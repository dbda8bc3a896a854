package unnamed;

import android.app.Activity;
import android.view.View;

/** The paste button of a text entry: puts the clipboard text into the field, cursor at its end. */
public final class PasteClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final ClipInfo clip;
    public final Activity activity;
    public final int kind;

    public PasteClickListener(TextInputDialog dialog, ClipInfo clip, Activity activity, int kind) {
        this.dialog = dialog;
        this.clip = clip;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String value = this.clip.value;
        if (value == null) {
            return;
        }
        this.dialog.entryField.setText(value);
        this.dialog.entryField.setSelection(value.length());
    }
}
