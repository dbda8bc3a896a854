/*
 * When run, stores the captured index in the button state's extra field, passes that state to the
 * dialog's saveSelection, and only then calls showSortDialog. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class ViewUpdateTask3 implements Function0 {
    public final SortedButtonDialog dialog;
    public final int index;
    public final LauncherButtons.ButtonState view;

    public ViewUpdateTask3(LauncherButtons.ButtonState item, int index, SortedButtonDialog sortedButtonDialog) {
        this.view = item;
        this.index = index;
        this.dialog = sortedButtonDialog;
    }

    @Override
    public final Object invoke() {
        LauncherButtons.ButtonState item = this.view;
        Integer num = this.index;
        item.extra = num;
        this.dialog.saveSelection(this.view);
        this.dialog.showSortDialog();
        return Unit.INSTANCE;
    }
}
