/*
 * Forwards four node-state reads (checked state, expanded state, supplemental description and the
 * required-field flag) to NodeInfoApi36Bridge and returns the results unchanged, keeping callers
 * away from that bridge.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoStateHelper {

    public static int getChecked(AccessibilityNodeInfo info) {
        return NodeInfoApi36Bridge.getChecked(info);
    }

    public static int getExpandedState(AccessibilityNodeInfo info) {
        return NodeInfoApi36Bridge.getExpandedState(info);
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
        return NodeInfoApi36Bridge.getSupplementalDescription(info);
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo info) {
        return NodeInfoApi36Bridge.isFieldRequired(info);
    }
}
