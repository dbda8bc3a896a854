/*
 * Moves D-pad focus between the cells of a grid inside a dialog and hands focus to the dialog's
 * programme list at the grid's edge. It reacts only to key-down events. It first finds the child's
 * index and the column count, mirrors left and right for right-to-left layouts, and then handles
 * up, down, left and right.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public final class GridKeyNavigator implements View.OnKeyListener {
    public final ViewGroup grid;
    public final View child;
    public final DialogController dialog;

    public GridKeyNavigator(final ViewGroup grid, final View child, final DialogController dialog) {
        this.grid = grid;
        this.child = child;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(final View view, int n, final KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN; key-up events are returned unhandled.
        if (keyEvent.getAction() == 0) {
            final ViewGroup grid = this.grid;
            final int index = grid.indexOfChild(this.child);
            final DialogController dialog = this.dialog;
            // Only an explicit FALSE counts as wide; a null lastNarrow is treated like narrow.
            final boolean wide = ObjectUtils.valuesEqual(dialog.lastNarrow, Boolean.FALSE);
            GridLayout gridLayout;
            if (grid instanceof GridLayout) {
                gridLayout = (GridLayout)grid;
            }
            else {
                gridLayout = null;
            }
            int n2;
            if (gridLayout != null) {
                n2 = gridLayout.getColumnCount();
            }
            else {
                // A parent that is not a GridLayout acts as a single column.
                n2 = 1;
            }
            // Mirror the horizontal keys for right-to-left layouts.
            if (grid.getLayoutDirection() == 1) {
                if (n == 21) {
                    n = 22;
                }
                else if (n == 22) {
                    n = 21;
                }
            }
            // Codes 19 to 22 are DPAD up, down, left and right.
            switch (n) {
                case 19: {
                    // In narrow mode Up is consumed without moving focus.
                    if (wide) {
                        // With 3 columns, index 4 goes up to index 1; in the top row the index is
                        // negative and getChildAt returns null, so focus stays put but the key is
                        // still consumed.
                        final View it = grid.getChildAt(index - n2);
                        if (it != null) {
                            it.requestFocus();
                        }
                    }
                    break;
                }
                case 20: {
                    if (wide) {
                        final View it = grid.getChildAt(index + n2);
                        if (it != null) {
                            it.requestFocus();
                            return true;
                        }
                        break;
                    }
                    // In narrow mode Down leaves the grid for the programme list.
                    final DpadListController<RowItem> programmeList = dialog.programmeList;
                    if (programmeList != null) {
                        programmeList.takeFocus();
                        return true;
                    }
                    break;
                }
                case 21: {
                    // With 3 columns, index 3 lies in the first column (3 % 3 = 0), so Left is
                    // consumed without moving focus.
                    if (wide && index % n2 <= 0) {
                        break;
                    }
                    final View it = grid.getChildAt(index - 1);
                    if (it != null) {
                        it.requestFocus();
                        return true;
                    }
                    break;
                }
                case 22: {
                    // With 3 columns, index 2 lies in the last column (2 % 3 = 2), so Right hands
                    // focus to the programme list; in a short last row the missing next child has
                    // the same effect.
                    if (wide && (index % n2 == n2 - 1 || grid.getChildAt(index + 1) == null)) {
                        final DpadListController<RowItem> programmeList = dialog.programmeList;
                        if (programmeList != null) {
                            programmeList.takeFocus();
                            return true;
                        }
                        break;
                    }
                    final View it = grid.getChildAt(index + 1);
                    if (it != null) {
                        it.requestFocus();
                        return true;
                    }
                    break;
                }
                default:
                    // Other keys pass through unhandled.
                    return false;
            }
            return true;
        }
        return false;
    }
}
