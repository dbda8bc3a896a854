/*
 * Abstract base for a queued API call tagged with a feature type: subclasses run the call against
 * a client connection and report the outcome as a result, failure status or exception.
 * fromRemoteException turns a binder failure into a Status with code 19 and the exception's class
 * name and message.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiResultHolder {
    public final int featureType;

    public ApiResultHolder(int featureType) {
        this.featureType = featureType;
    }

    public static Status fromRemoteException(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }

    public abstract void setFailedResult(Status status);

    public abstract void setException(Exception exception);

    public abstract void setResult(PendingResultRegistry pendingResultRegistry, boolean z);

    public abstract void execute(ClientConnection<?> connection) throws DeadObjectException;
}
