package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends GenericApiException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
