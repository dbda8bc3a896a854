/*
 * Constraint controller for work that requires a not-roaming network. hasConstraint picks the
 * WorkSpecs with that network type. isConstrained reports, from the tracked network state, whether
 * such work must wait.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger3.makeTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintHost constraintContract) {
        super(constraintContract);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkCapabilities networkCapabilities = (NetworkCapabilities) obj;
        // From API 24 on, work waits while disconnected or roaming; on older versions only the
        // connection is checked, so roaming never blocks it there.
        if (Build.VERSION.SDK_INT >= 24) {
            return !networkCapabilities.connected || !networkCapabilities.notRoaming;
        }
        Logger3.getInstance().debug();
        return !networkCapabilities.connected;
    }
}
