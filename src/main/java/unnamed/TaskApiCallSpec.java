package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * The parts of one play-services task call, set field by field (as AppSetIdProvider does) and
 * then built into the library's TaskApiCall: the features the service must have, the remote call
 * that runs it, whether missing features are resolved automatically, and the method key.
 */
public final class TaskApiCallSpec {
    public Feature[] features;
    public RemoteCall run;
    public boolean autoResolve = true;
    public int featureId;

    @SuppressWarnings("unchecked")
    public final TaskApiCall build() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        if (features != null) {
            builder.setFeatures(features);
        }
        return builder.run(run).setAutoResolveMissingFeatures(autoResolve).setMethodKey(featureId).build();
    }
}
