/*
 * Performs one of two actions on an activity, chosen by mode. Mode 0 reports whether the activity
 * is a BaseTopLevelActivity whose activeIds set is non-empty. Any other mode calls
 * ProfileManager.update on the activity and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ConcurrentSkipListSet;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class TopLevelActivityCheck implements Function0 {
    public final int mode;
    public final FragmentActivity activity;

    public TopLevelActivityCheck(FragmentActivity fragmentActivity, int mode) {
        this.mode = mode;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        boolean z;
        FragmentActivity fragmentActivity = this.activity;
        switch (this.mode) {
            case 0:
                Object obj = fragmentActivity;
                // An activity of another type is treated as null, so the check yields false and no
                // cast failure occurs.
                if (!(obj instanceof BaseTopLevelActivity)) {
                    obj = null;
                }
                BaseTopLevelActivity baseTopLevelActivity = (BaseTopLevelActivity) obj;
                ConcurrentSkipListSet<Integer> activeIds = baseTopLevelActivity == null ? null : baseTopLevelActivity.activeIds;
                // A null set and an empty set both count as false.
                if (activeIds == null || activeIds.isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                ProfileManager.update(fragmentActivity);
                return Unit.INSTANCE;
        }
    }
}
