/*
 * Shows a title and a message in an AlertDialog whose OK button only dismisses it, because its
 * listener is null.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

/** A title and a message with an OK button; a selectable message can be copied. */
public final class MessageDialog {
    public final String title;
    public final CharSequence message;
    public final boolean selectable;

    public MessageDialog(String title, CharSequence message, boolean selectable) {
        this.title = title;
        this.message = message;
        this.selectable = selectable;
    }

    public final void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(this.title)
                .setMessage(this.message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // The message view exists only once the dialog has been shown, so it is looked up after
        // show(). The null check covers a layout without that view.
        TextView text = dialog.findViewById(android.R.id.message);
        if (text != null) {
            text.setTextIsSelectable(this.selectable);
        }
    }
}
