/*
 * Forwards a click on the providers screen's add button to the dialog's showAddDialog, passing
 * along what the listener was built with.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** The providers screen's add button: opens the add-provider flow with the screen's note. */
public final class AddProviderClickListener implements View.OnClickListener {
    public final ProvidersDialog dialog;
    public final Activity activity;
    public final String note;
    public final int kind;

    public AddProviderClickListener(ProvidersDialog dialog, Activity activity, String note, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.note = note;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the activity and note come from construction, so one
        // listener serves one screen.
        this.dialog.showAddDialog(this.activity, this.note);
    }
}
