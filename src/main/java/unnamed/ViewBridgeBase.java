package unnamed;

import android.view.View;

/**
 * View calls of the transitions (ViewUtils.impl): the plain forms, used where the platform has no
 * transition alpha, position or visibility calls of its own. Subclasses use those calls where the
 * platform has them.
 */
public class ViewBridgeBase {
    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
