/*
 * Sets or clears a view's tooltip, using the platform tooltip on API 26 and later and a
 * TooltipWindow on older versions.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class TooltipUtil {
    public static void setTooltip(View view, CharSequence sequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltip(view, sequence);
            return;
        }
        // A tooltip already shown for this view is hidden first. Empty text also dismisses a
        // pending one and removes the long-press and hover handling.
        TooltipWindow shown = TooltipWindow.shown;
        if (shown != null && shown.anchor == view) {
            TooltipWindow.hide(null);
        }
        if (TextUtils.isEmpty(sequence)) {
            TooltipWindow pending = TooltipWindow.pending;
            if (pending != null && pending.anchor == view) {
                pending.dismiss();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
        } else {
            new TooltipWindow(view, sequence);
        }
    }
}
