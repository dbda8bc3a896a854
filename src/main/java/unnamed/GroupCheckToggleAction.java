package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

/** A group row of the selection list (shown only when not searching): checks every item of the group, or unchecks them all when all are checked. */
public final class GroupCheckToggleAction implements Function0 {
    public final SelectionDialogBuilder builder;
    public final String groupKey;
    public final ArrayList items;

    public GroupCheckToggleAction(SelectionDialogBuilder builder, String groupKey, ArrayList items) {
        this.builder = builder;
        this.groupKey = groupKey;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        boolean allChecked = true;
        for (Object item : this.items) {
            if (!((Boolean) this.builder.checkedOf.invoke(item)).booleanValue()) {
                allChecked = false;
                break;
            }
        }
        this.builder.setAllChecked(null, this.items, !allChecked, this.groupKey);
        return Unit.INSTANCE;
    }
}
