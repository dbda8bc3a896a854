package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class ViewUpdateTask3 implements Function0 {
    public final SortedButtonDialog dialog;
    public final int index;
    public final LauncherButtons.ButtonItem view;

    public ViewUpdateTask3(LauncherButtons.ButtonItem item, int index, SortedButtonDialog sortedButtonDialog) {
        this.view = item;
        this.index = index;
        this.dialog = sortedButtonDialog;
    }

    @Override
    public final Object invoke() {
        LauncherButtons.ButtonItem item = this.view;
        Integer num = this.index;
        item.index = num;
        this.dialog.saveSelection(this.view);
        this.dialog.showSortDialog();
        return Unit.INSTANCE;
    }
}
