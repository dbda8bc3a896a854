/*
 * Clickable text span that, when clicked, forwards the click as an accessibility action on its
 * owner node instead of acting itself.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final AccessibilityNodeInfoCompat owner;
    public final int action;
    public final int spanId;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat owner, int action) {
        this.spanId = spanId;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The bundle carries only this span's id, so the handler for action can tell which span of
        // the owner was clicked.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        owner.performAction(action, bundle);
    }
}
