/*
 * Long-click listener that asks its DialogController to show the menu for the position fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    public final DialogController owner;
    public final int position;

    public PositionLongClickListener(DialogController dialogController, int i2) {
        this.owner = dialogController;
        this.position = i2;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.owner.showMenu(this.position);
        // Returning true consumes the long click.
        return true;
    }
}
