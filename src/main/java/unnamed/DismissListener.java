package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** On dismiss, takes a layout listener off the view it was added to (e.g. the activity's decor view). */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final View view;
    public final View.OnLayoutChangeListener listener;

    public DismissListener(View view, View.OnLayoutChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.view.removeOnLayoutChangeListener(this.listener);
    }
}
