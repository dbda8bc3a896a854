package unnamed;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkMeteredController extends BasePredicate {
    static {
        Logger3.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintHost host) {
        super(host);
    }

    @Override // unnamed.BasePredicate
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == RoamingStatus.METERED;
    }

    @Override // unnamed.BasePredicate
    public final boolean isConstrained(Object obj) {
        NetworkStatus networkStatus = (NetworkStatus) obj;
        if (Build.VERSION.SDK_INT < 26) {
            Logger3.get().debug();
            return !networkStatus.isConnected;
        }
        return !networkStatus.isConnected || !networkStatus.isMetered;
    }
}
