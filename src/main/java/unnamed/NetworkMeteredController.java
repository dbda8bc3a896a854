/*
 * Constraint controller for work that requires a metered network. It applies only to specs asking
 * for NetworkType.METERED, and reports the work as blocked unless the network status is connected
 * and, from API 26 on, also metered.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger3.makeTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintHost host) {
        super(host);
    }

    @Override // unnamed.ConstraintController
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override // unnamed.ConstraintController
    public final boolean isConstrained(Object obj) {
        NetworkCapabilities networkStatus = (NetworkCapabilities) obj;
        if (Build.VERSION.SDK_INT < 26) {
            Logger3.getInstance().debug();
            // Below API 26 only connectivity is checked, so any connected network satisfies the
            // constraint.
            return !networkStatus.connected;
        }
        return !networkStatus.connected || !networkStatus.metered;
    }
}
