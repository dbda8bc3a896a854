package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Base of the cast media client's commands: a pending result that the command's request callback
 * (RemoteRequestCallback) completes with the outcome the device reports. A command that cannot be
 * sent fails with its status. The client the commands go through and the sending step are in no
 * file of this copy.
 */
public abstract class CommandBase extends BasePendingResult<Result> {
    public CommandBase() {
        super((GoogleApiClient) null);
    }

    @Override
    protected Result createFailedResult(Status status) {
        return new StatusResult(status);
    }
}
