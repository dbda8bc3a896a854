package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The apply button of a text entry: closes the dialog and hands the entered text to the callback. */
public final class ApplyClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final Function1 callback;
    public final int kind;

    public ApplyClickListener(TextInputDialog dialog, Function1 callback, int kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String text = this.dialog.entryField.getText().toString();
        this.dialog.hideKeyboard(view.getContext());
        this.dialog.dismissDialog();
        this.callback.invoke(text);
    }
}
