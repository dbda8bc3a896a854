package unnamed;

import android.view.View;

/**
 * On a long press, opens the owner's menu for this item's position. Returning true consumes the
 * event.
 */
public final class PositionLongClickListener implements View.OnLongClickListener {
    public final ProgrammeCardDialog owner;
    public final int position;

    public PositionLongClickListener(ProgrammeCardDialog programmeCardDialog, int i2) {
        this.owner = programmeCardDialog;
        this.position = i2;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.owner.showMenu(this.position);
        return true;
    }
}
