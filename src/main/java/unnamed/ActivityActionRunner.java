/*
 * Zero-argument callback that runs one of two actions on a BrowseFragment, chosen by the mode
 * fixed at construction: mode 0 refreshes it, and any other mode hides it with the arguments true
 * and false.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.BrowseFragment;

final public class ActivityActionRunner implements Function0 {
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
                activity.refresh();
                return Unit.INSTANCE;
            }
            default: {
                BrowseFragment activity = this.activity;
                activity.hide(true, false);
                return Unit.INSTANCE;
            }
        }
    }
}
