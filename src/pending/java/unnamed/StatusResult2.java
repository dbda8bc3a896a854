package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult2 implements CompositeCallback {

    public final Status status;

    public StatusResult2(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

}
