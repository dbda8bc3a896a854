/*
 * Holds one menu entry: text and icon resources, lazily evaluated title and visibility, a click
 * callback, and two flags decoded from a bit mask. Only the view field is mutable, and it is left
 * for callers to set.
 */
package studio.daldefen.ottnavigator;

import unnamed.Function0;

import android.view.View;

import kotlin.Unit;

public final class MenuAction {
    public final Function0<String> title;
    public final Function0<Boolean> isVisible;
    public final boolean isSelectable;
    public final boolean isEnabled;
    public View view;
    public final int iconRes;
    public final int textRes;
    public final Function0<Unit> onClick;

    public MenuAction() {
        // Always throws, so instances come only from the six-argument constructor.
        throw null;
    }

    public MenuAction(int textRes, int iconRes, Function0 title, Function0 isVisible, Function0 onClick, int flags) {
        // Bits 0x10 and 0x20 clear the two flags
        boolean selectable = (flags & 0x10) == 0;
        boolean enabled = (flags & 0x20) == 0;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.title = title;
        this.isVisible = isVisible;
        this.isSelectable = selectable;
        this.isEnabled = enabled;
        this.onClick = onClick;
    }
}
