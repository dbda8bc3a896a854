package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Kind 1, a count of the player's "number of columns" menu for the recent channels: stores it as
 * the list's column count (0 is the default layout).
 */
public final class ColumnCountAction implements Function0 {
    public final PlayerController2 player;
    public final int columns;
    public final Activity activity;
    public final int kind;

    public ColumnCountAction(PlayerController2 player, int columns, Activity activity, int kind) {
        this.player = player;
        this.columns = columns;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        Settings2.LIST_COLUMNS.set(Integer.valueOf(this.columns));
        return Unit.INSTANCE;
    }
}
