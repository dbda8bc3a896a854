/*
 * Handles a click on a dialog entry by running onClickAction when one was given, or else passing
 * the dialog's non-null presetText to onSelect, and then dismissing the dialog.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements android.view.View.OnClickListener {

    public final Function0 onClickAction;
    public final TextInputDialog item;
    public final kotlin.jvm.functions.Function1 onSelect;

    public ItemClickListener(Function0 onClickAction, TextInputDialog item, kotlin.jvm.functions.Function1 onSelect) {
        this.onClickAction = onClickAction;
        this.item = item;
        this.onSelect = onSelect;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.onClickAction;
        TextInputDialog item = this.item;
        if (action != null) {
            action.invoke();
        } else {
            String presetText = item.presetText;
            if (presetText != null) {
                onSelect.invoke(presetText);
            }
        }
        // Dismissal happens on every path, even when neither callback ran.
        item.dismiss();
    }
}
