/*
 * WorkManager constraint that applies to work requiring a connected network and decides from
 * network capabilities whether that work must wait.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkConstraintController extends ConstraintController {
    public NetworkConstraintController(ConstraintHost constraintHost) {
        super(constraintHost);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Only the CONNECTED network type is covered; other network requirements are left to other
        // controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkCapabilities networkCapabilities = (NetworkCapabilities) obj;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the network must be both connected and validated. Example:
            // connected but not validated means the work stays constrained.
            return (networkCapabilities.connected && networkCapabilities.validated) ? false : true;
        }
        // Older versions check connectivity only.
        return !networkCapabilities.connected;
    }
}
