package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * A yes/no question in a sheet: the title is the question, message (when given) the line under it.
 * onConfirm runs when yes is chosen, onCancel (may be null) when no is chosen. countdown (when given)
 * runs on the yes item, yesLabel replaces its "Yes" label; mask is the callers' default-argument mask.
 * The instance form asks the question title and runs onConfirm on yes.
 */
public final class ConfirmDialog {
    public final Object onConfirm;
    public final String title;

    public ConfirmDialog(Object onConfirm, String title) {
        this.onConfirm = onConfirm;
        this.title = title;
    }

    public final void show(Activity activity) {
        show(activity, this.title, null, null, null, null, this.onConfirm, 0);
    }

    public static void show(Activity activity, String title, CharSequence message, Timeout2 countdown, String yesLabel,
                            Object onCancel, Object onConfirm, int mask) {
        DialogBuilder builder = new DialogBuilder(0, null, title, false);
        if (message != null) {
            DialogBuilder.setSubtitle(builder, message, null, 2);
        }
        String yes = yesLabel != null ? yesLabel : App.appContext.getString(R.string.yes);
        DialogBuilder.addItem(builder, yes, null, null, false, false, null, null, null, null, null, null, true, null, countdown, false, null, null, null, onConfirm, 503806);
        DialogBuilder.addItem(builder, App.appContext.getString(R.string.no), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, onCancel, 524286);
        builder.show(activity);
    }
}
