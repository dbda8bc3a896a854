package unnamed;

import android.view.View;

public final class AccessibilityNodeDelegate extends AccessibilityDelegate
{
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo nodeinfo)
    {
        delegate.onInitializeAccessibilityNodeInfo(view, nodeinfo.info);
        // Runs after the delegate fills the node, so the node always ends up not clickable.
        nodeinfo.setClickable(false);
    }
}
