/*
 * Layout-change listener with two behaviours picked by kind: kind 0 notifies a VodLibraryFragment
 * when the view's size changes, and any other kind fits a TextView's maximum line count to its
 * height.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                VodLibraryFragment fragment = (VodLibraryFragment) this.target;
                // Only size changes count: a pure move such as left 0→10 with right 100→110 keeps
                // width 100 and posts nothing.
                if ((right - left) - (oldRight - oldLeft) != 0 || (bottom - top) - (oldBottom - oldTop) != 0) {
                    view.post(new ActionRunnable3(7, fragment));
                    return;
                }
                return;
            default:
                TextView textView = (TextView) this.target;
                // Both max calls keep the result at least 1 and avoid division by zero: height 100
                // with line height 24 gives 4; height 10 gives 0, raised to 1.
                int maxLines = Math.max(1, (bottom - top) / Math.max(1, textView.getLineHeight()));
                // The new count is posted, not applied here, so it runs after this layout pass,
                // and nothing is posted when the count already fits.
                if (textView.getMaxLines() != maxLines) {
                    textView.post(new IntViewRunnable(maxLines, 0, textView));
                    return;
                }
                return;
        }
    }
}
