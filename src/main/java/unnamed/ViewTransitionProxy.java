/*
 * Overrides four view calls to use View's own transition methods; NewApi lint is suppressed, so
 * nothing here checks the SDK level before calling them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * ViewUtils.impl from API 29 on, where View has the transition calls itself.
 */
@SuppressLint("NewApi")
public class ViewTransitionProxy extends TransitionVisibilityCompat {
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        // Transition alpha is kept apart from the alpha set with setAlpha, so a fade leaves the
        // view's own alpha alone.
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets all four bounds in one call.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
