/*
 * Forwards a tooltip to the platform's own View tooltip support.
 */
package unnamed;

import android.view.View;

public final class Api26Impl {
    public static void setTooltip(View view, CharSequence sequence) {
        view.setTooltipText(sequence);
    }
}
