/*
 * Builds an alert dialog around one masked text field and shows it at once on the given activity;
 * only the OK button passes the typed text to onEntered.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

/** Asks for a code under a title; onEntered gets the text entered when OK is chosen. */
public final class PromptDialog {
    public final kotlin.jvm.functions.Function1 onEntered;
    public final String title;

    public PromptDialog(kotlin.jvm.functions.Function1 onEntered, String title) {
        this.onEntered = onEntered;
        this.title = title;
    }

    public final void show(Activity activity) {
        EditText input = new EditText(activity);
        // The password variation masks the typed code on screen.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Cancel has no listener, so dismissing the dialog never calls onEntered.
        new AlertDialog.Builder(activity)
                .setTitle(this.title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> this.onEntered.invoke(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
