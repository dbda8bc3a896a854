package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The cancel button of a text entry: closes the dialog and runs the cancel callback, if there is one. */
public final class CancelClickListener implements View.OnClickListener {
    public final Function0 onCancel;
    public final TextInputDialog dialog;
    public final Function1 callback;

    public CancelClickListener(Function0 onCancel, TextInputDialog dialog, Function1 callback) {
        this.onCancel = onCancel;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.hideKeyboard(view.getContext());
        this.dialog.dismissDialog();
        if (this.onCancel != null) {
            this.onCancel.invoke();
        }
    }
}
