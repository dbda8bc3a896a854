/*
 * When run, builds one dialog with a text row for each element of lines, in list order, and shows
 * it over activity.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/** Shows the recommendation statistics, one text line each; closing the sheet runs onClose. */
public final class PostTask2 implements Runnable {
    public final Function0 onClose;
    public final Activity activity;
    public final List lines;

    public PostTask2(Function0 onClose, Activity activity, List lines) {
        this.onClose = onClose;
        this.activity = activity;
        this.lines = lines;
    }

    @Override
    public final void run() {
        // Nothing is shown over an activity that is already closing, so onClose is never run from
        // here.
        if (this.activity.isFinishing()) {
            return;
        }
        DialogBuilder dialog = new DialogBuilder(14, this.onClose, null, false);
        // Each element is cast to String, so a non-string element throws ClassCastException.
        for (Object line : this.lines) {
            DialogBuilder.addText(dialog, (String) line, null, 2);
        }
        dialog.show(this.activity);
    }
}
