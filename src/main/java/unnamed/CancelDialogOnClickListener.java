/*
 * Click handler that cancels the clicked dialog only while the activity given at construction is
 * not finishing; once it is finishing, the click does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelDialogOnClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CancelDialogOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Activity activity = this.activity;
        if (!activity.isFinishing()) {
            dialog.cancel();
        }
    }
}
