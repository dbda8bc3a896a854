/*
 * Holds the outcome of a Cast application connection as immutable fields, and each getter returns
 * its field unchanged. The fourth constructor argument is stored in the field named applicationId,
 * and getApplicationStatus returns that field. No argument is checked, so nulls pass straight
 * through to callers.
 */
package unnamed;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Status;

public final class ApplicationLaunchResult implements Cast.ApplicationConnectionResult {
    public final Status status;
    public final ApplicationMetadata applicationMetadata;
    public final String sessionId;
    public final String applicationId;
    public final boolean launched;

    public ApplicationLaunchResult(Status status, ApplicationMetadata applicationMetadata, String str, String str2, boolean z) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.sessionId = str;
        this.applicationId = str2;
        this.launched = z;
    }

    @Override
    public final String getApplicationStatus() {
        return this.applicationId;
    }

    @Override
    public final boolean getWasLaunched() {
        return this.launched;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return this.applicationMetadata;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
