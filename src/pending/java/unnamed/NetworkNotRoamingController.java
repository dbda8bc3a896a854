package unnamed;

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
    public final boolean isNotRoaming(WorkSpec workSpec) {
        return workSpec.constraints.roamingStatus == RoamingStatus.NOT_ROAMING;
    }

    @Override
    public final boolean isExcluded(Object obj) {
        NetworkCapabilities networkCapabilities = (NetworkCapabilities) obj;
        if (Build.VERSION.SDK_INT >= 24) {
            return !networkCapabilities.roaming || !networkCapabilities.validated;
        }
        Logger3.getInstance().debug();
        return !networkCapabilities.roaming;
    }
}
