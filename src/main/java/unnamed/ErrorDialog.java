package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import studio.daldefen.ottnavigator.R;

/** An error message, with its details under it, over an activity. */
public final class ErrorDialog {
    private ErrorDialog() {
    }

    public static final class Builder {
        public final Activity activity;
        public final boolean compact;
        public String message;
        public String details;

        public Builder(Activity activity, boolean compact) {
            this.activity = activity;
            this.compact = compact;
        }

        public final void setMessage(String message) {
            this.message = message;
        }
    }

    /** Shows the error; with mode 0 (a blocking error) it can only be closed with OK. */
    public static void show(Builder builder, int mode) {
        if (builder.activity == null || builder.activity.isFinishing()) {
            return;
        }
        String text = builder.details == null ? builder.message
                : builder.message == null ? builder.details : builder.message + "\n\n" + builder.details;
        new AlertDialog.Builder(builder.activity)
                .setTitle(R.string.error_occurred)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(mode != 0)
                .show();
    }
}
