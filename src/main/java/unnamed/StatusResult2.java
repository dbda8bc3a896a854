/*
 * Result wrapper that keeps the Status given at construction and returns it from getStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult2 implements com.google.android.gms.common.api.Result {

    public final Status status;

    public StatusResult2(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

}
