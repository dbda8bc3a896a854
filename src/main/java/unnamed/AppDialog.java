package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A plain dialog of the app's own layouts, in the given theme (0: the activity's dialog theme). */
public class AppDialog extends AppCompatDialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
