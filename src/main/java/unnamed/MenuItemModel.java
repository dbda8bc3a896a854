/*
 * Immutable description of one menu entry: its type, its title as a resource id or a string, its
 * checkable and checked flags, and the action to run.
 */
package unnamed;

import kotlin.Unit;

public final class MenuItemModel {
    public final Function0<Unit> action;
    public final boolean checkable;
    public final boolean checked;
    public final String title;
    public final int titleRes;
    public final int type;

    // Bit 8 of defaults means checkable was left out and falls back to false.
    public MenuItemModel(int type, int titleRes, String title, boolean checkable, Function0 action, int defaults) {
        // This defaulting constructor always passes checked as false, whatever the mask says.
        this(type, titleRes, title, (defaults & 8) != 0 ? false : checkable, false, action);
    }

    public MenuItemModel(int type, int titleRes, String title, boolean checkable, boolean checked, Function0<Unit> action) {
        this.type = type;
        this.titleRes = titleRes;
        this.title = title;
        this.checkable = checkable;
        this.checked = checked;
        this.action = action;
    }
}
