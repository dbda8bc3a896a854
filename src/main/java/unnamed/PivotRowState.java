/*
 * Mutable focus and row state of a pivot layout, bound to one StateHost.
 */
package unnamed;

import android.view.View;

public final class PivotRowState {

    public final StateHost config;
    public View focusedView;
    public int focusedPosition;
    public int rowCount;
    public int spanCount = 1;
    public RowDirection direction = RowDirection.NEXT_ROW;

    public PivotRowState(StateHost config) {
        this.config = config;
        // -1 means no position is focused yet.
        this.focusedPosition = -1;
    }
}
