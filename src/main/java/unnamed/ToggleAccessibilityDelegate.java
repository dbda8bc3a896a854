/*
 * Accessibility delegate for a date picker's mode toggle. When node info is built, it adds a click
 * action whose label tells the user which mode a tap switches to. The label is chosen by whether
 * the calendar's day frame is visible.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.R;

public final class ToggleAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final com.google.android.material.datepicker.MaterialCalendar<?> picker;

    public ToggleAccessibilityDelegate(com.google.android.material.datepicker.MaterialCalendar<?> picker) {
        this.picker = picker;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat node) {
        super.onInitializeAccessibilityNodeInfo(host, node);
        String announcementText;
        // Visibility 0 is View.VISIBLE. While the day frame shows, the action offers year
        // selection; otherwise it offers day selection.
        if (com.google.android.material.datepicker.MaterialCalendarBridge.dayFrame(this.picker).getVisibility() == 0) {
            announcementText = this.picker.requireContext().getString(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            announcementText = this.picker.requireContext().getString(R.string.mtrl_picker_toggle_to_day_selection);
        }
        // Action id 16 is AccessibilityNodeInfo.ACTION_CLICK, so screen readers announce this
        // label for the click.
        node.addAction(new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, announcementText));
    }
}
