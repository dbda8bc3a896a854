package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Reaches AccessibilityNodeInfo's Android 16 (API 36) members by reflection, for NodeInfoStateHelper:
 * the build compiles against SDK 35, which does not have getChecked(), getExpandedState(),
 * getSupplementalDescription() and isFieldRequired(). Callers use it only on API 36 and later.
 */
public final class NodeInfoApi36Bridge {
    private NodeInfoApi36Bridge() {
    }

    private static Object call(AccessibilityNodeInfo info, String name) {
        try {
            return AccessibilityNodeInfo.class.getMethod(name).invoke(info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AccessibilityNodeInfo." + name, e);
        }
    }

    public static int getChecked(AccessibilityNodeInfo info) {
        return (Integer) call(info, "getChecked");
    }

    public static int getExpandedState(AccessibilityNodeInfo info) {
        return (Integer) call(info, "getExpandedState");
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
        return (CharSequence) call(info, "getSupplementalDescription");
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo info) {
        return (Boolean) call(info, "isFieldRequired");
    }
}
