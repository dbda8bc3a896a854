package unnamed;

import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * Mode 0 reloads the fragment; any other mode hides it.
 */
final public class ActivityActionRunner implements Callback5 {
    public final int mode;
    public final BrowseFragment activity;

    public ActivityActionRunner(BrowseFragment mainActivity, int mode) {
        this.mode = mode;
        activity = mainActivity;
    }
    @Override
    final public Object invoke() {
        switch (mode) {
            case 0: {
                BrowseFragment activity = this.activity;
                Pair2 tag = BrowseFragment.TAG;
                activity.reload();
                return xj4.a;
            }
            default: {
                BrowseFragment activity = this.activity;
                Pair2 tag = BrowseFragment.TAG;
                activity.hide(true, false);
                return xj4.a;
            }
        }
    }
}
