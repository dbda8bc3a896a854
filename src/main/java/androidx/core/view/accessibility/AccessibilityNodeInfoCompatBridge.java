package androidx.core.view.accessibility;

/**
 * Door to AccessibilityNodeInfoCompat's package-private getActionSymbolicName, for the copy of
 * AccessibilityActionCompat (unnamed.AccessibilityActionCompat) whose toString names its action.
 */
public final class AccessibilityNodeInfoCompatBridge {
    private AccessibilityNodeInfoCompatBridge() {
    }

    /** The action's symbolic name ("ACTION_CLICK"...), "ACTION_UNKNOWN" for an unknown id. */
    public static String actionSymbolicName(int action) {
        return AccessibilityNodeInfoCompat.getActionSymbolicName(action);
    }
}
