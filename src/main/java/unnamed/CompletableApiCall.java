/*
 * Runs a remote call through a ClientConnection and reports failures to a TaskCompletionSource
 * that callers can await. Subclasses supply doExecute, getFeatures and hasEntry. execute wraps
 * doExecute so that remote errors become a failed Status and runtime errors become the task's
 * exception.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An API call that can be awaited.
 */
public abstract class CompletableApiCall extends ApiResultHolder {

    /**
     * Failures go through trySetException, so a task that is already complete is left as it is.
     */
    public final TaskCompletionSource completionSource;

    public CompletableApiCall(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        this.completionSource.trySetException(new ApiException(status));
    }

    @Override
    public final void setException(Exception exc) {
        this.completionSource.trySetException(exc);
    }

    public abstract void doExecute(ClientConnection<?> apiClient) throws RemoteException;

    /** The features the call needs from the connection's client, or null when it needs none. */
    public abstract com.google.android.gms.common.Feature[] getFeatures(ClientConnection<?> apiClient);

    /** Whether the connection holds what the call works on. */
    public abstract boolean hasEntry(ClientConnection<?> apiClient);

    @Override
    public final void execute(ClientConnection<?> apiClient) throws DeadObjectException {
        // DeadObjectException extends RemoteException, so it must be caught first to get its own
        // handling.
        try {
            doExecute(apiClient);
        } catch (DeadObjectException e) {
            setFailedResult(ApiResultHolder.fromRemoteException(e));
            // The task is failed first, then the exception is rethrown so the caller also learns
            // that the connection is gone; other remote errors stop here.
            throw e;
        } catch (RemoteException e) {
            setFailedResult(ApiResultHolder.fromRemoteException(e));
        } catch (RuntimeException e) {
            this.completionSource.trySetException(e);
        }
    }
}
