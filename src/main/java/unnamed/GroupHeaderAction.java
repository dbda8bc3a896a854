package unnamed;

import android.os.Handler;

import kotlin.Unit;

/**
 * Opens or closes a group of the selection list: the shown sheet is dismissed and the list is
 * built again (ToggleRunnable) with the group's state flipped and the focus on its header.
 */
public final class GroupHeaderAction implements Function0 {
    public final boolean expanded;
    public final DialogBuilder dialog;
    public final SelectionDialogBuilder builder;
    public final String groupKey;
    public final String query;

    public GroupHeaderAction(boolean expanded, DialogBuilder dialog, SelectionDialogBuilder builder, String groupKey, String query) {
        this.expanded = expanded;
        this.dialog = dialog;
        this.builder = builder;
        this.groupKey = groupKey;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        ((Handler) Clock.mainHandler.getValue()).post(new ToggleRunnable(this.builder, this.groupKey, this.query));
        return Unit.INSTANCE;
    }
}
