package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * The tooltip of a view below Android 8 (TooltipUtil.setTooltip): the copy's own tooltip window
 * is not in this copy, so appcompat's tooltip handler (TooltipCompat) shows it; that handler keeps
 * the shown and pending tooltips itself, so shown and pending here stay null.
 */
public final class TooltipWindow {
    public static TooltipWindow shown;
    public static TooltipWindow pending;

    public final View anchor;

    public TooltipWindow(View anchor, CharSequence text) {
        this.anchor = anchor;
        TooltipCompat.setTooltipText(anchor, text);
    }

    /** Hides the tooltip shown now (the argument is unused). */
    public static void hide(Object unused) {
        TooltipWindow window = shown;
        if (window != null) {
            window.dismiss();
        }
    }

    /** Removes this tooltip from its view. */
    public void dismiss() {
        TooltipCompat.setTooltipText(this.anchor, null);
        if (shown == this) {
            shown = null;
        }
        if (pending == this) {
            pending = null;
        }
    }
}
