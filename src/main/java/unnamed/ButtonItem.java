/*
 * Describes one action button on the programme card: its view id, icon code, label, enabled and
 * highlighted flags and the action to run. DialogController.buildButtons creates these and
 * bindButton draws them.
 */
package unnamed;

import kotlin.Unit;

public final class ButtonItem {
    public final int id;
    public final int iconCode;
    public final String label;
    public final boolean enabled;
    public final boolean highlighted;
    public final Function0<Unit> action;

    public ButtonItem(int id, int iconCode, String label, boolean enabled, Function0 action, int flags) {
        // Highlighted is always false here. Bit 8 of flags forces enabled off: flags 24 gives
        // false, while flags 16 keeps the given value.
        this(id, iconCode, label, (flags & 8) != 0 ? false : enabled, false, action);
    }

    public ButtonItem(int id, int iconCode, String label, boolean enabled, boolean highlighted, Function0<Unit> action) {
        this.id = id;
        this.iconCode = iconCode;
        this.label = label;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.action = action;
    }
}
