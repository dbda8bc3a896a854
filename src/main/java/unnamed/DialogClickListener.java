/*
 * Click handler for a popup dialog that reports the holder's selected id to the callback and then
 * closes the dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final ActivityOpener holder;
    public final Function1 callback;
    public final PopupDialog dialog;

    public DialogClickListener(ActivityOpener activityOpener, Function1 oneArgFunction, PopupDialog popupDialog) {
        this.holder = activityOpener;
        this.callback = oneArgFunction;
        this.dialog = popupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.holder.selectedId;
        // An id of zero counts as no selection: the callback is skipped, but the dialog is still
        // dismissed below.
        if (i10 != 0) {
            this.callback.invoke(Integer.valueOf(i10));
        }
        this.dialog.dismiss();
    }
}
