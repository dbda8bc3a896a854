package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.R;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegate {
    public final com.google.android.material.datepicker.b picker;

    public ToggleAccessibilityDelegate(com.google.android.material.datepicker.b picker) {
        this.picker = picker;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo node) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, node.platformNode);
        String announcementText;
        if (this.picker.k0.getVisibility() == 0) {
            announcementText = this.picker.K().getString(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            announcementText = this.picker.K().getString(R.string.mtrl_picker_toggle_to_day_selection);
        }
        node.addAction(new NodeInfo$Action(16, announcementText));
    }
}
