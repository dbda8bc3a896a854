package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoStateHelper {

    public static int getChecked(AccessibilityNodeInfo info) {
        return info.getChecked();
    }

    public static int getExpandedState(AccessibilityNodeInfo info) {
        return info.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
        return info.getSupplementalDescription();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo info) {
        return info.isFieldRequired();
    }
}
