/*
 * Holds one hint text; show builds a DialogBuilder titled from the hint_title resource, adds the
 * text and shows it on the given activity.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.R;

/** A sheet titled "Hint" that shows one hint text. */
public final class HintDialog {
    public final String text;

    public HintDialog(String text) {
        this.text = text;
    }

    public final void show(Activity activity) {
        DialogBuilder dialog = new DialogBuilder(12, null, activity.getString(R.string.hint_title), false);
        DialogBuilder.addText(dialog, text, null, 2);
        dialog.show(activity);
    }
}
