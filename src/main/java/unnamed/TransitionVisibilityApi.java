/*
 * Static helper that calls View.setTransitionVisibility directly on the given view.
 */
package unnamed;

import android.view.View;

public final class TransitionVisibilityApi {
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
