/*
 * Asks the main activity's browse fragment to update its layout, doing nothing when there is no
 * fragment. Any exception is logged, including a ClassCastException when the context's activity is
 * not a MainActivity.
 */
package unnamed;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class ReleasePlayerTask implements Runnable {
    public final ActionContext context;

    public ReleasePlayerTask(ActionContext actionContext) {
        this.context = actionContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BrowseFragment fragment = ((MainActivity) this.context.activity).getBrowseFragment();
            if (fragment != null) {
                fragment.updateLayout();
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
