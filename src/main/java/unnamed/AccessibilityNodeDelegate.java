package unnamed;

import android.view.View;

public final class AccessibilityNodeDelegate extends androidx.core.view.AccessibilityDelegateCompat
{
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeinfo)
    {
        // The library's own delegate fills the node (AccessibilityDelegateCompat hands it to the
        // platform delegate).
        super.onInitializeAccessibilityNodeInfo(view, nodeinfo);
        // Runs after the delegate fills the node, so the node always ends up not clickable.
        nodeinfo.setClickable(false);
    }
}
