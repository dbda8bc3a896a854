/*
 * Minimal Play services Result that returns the Status it was built with.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements com.google.android.gms.common.api.Result {
    public final Status status;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public StatusResult(Status status) {
        this.status = status;
    }
}
