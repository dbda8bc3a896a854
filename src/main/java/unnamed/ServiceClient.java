package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The connection to the cast receiver service that the remote calls (StateHolder, BoundCallback,
 * MultiTypeHolder) are handed: a GMS client whose service is the binder proxy they write to.
 */
public abstract class ServiceClient extends BaseGmsClient<IInterface> {
    protected ServiceClient(Context context, Looper looper, int gmsClientId, BaseConnectionCallbacks connectionCallbacks, BaseOnConnectionFailedListener connectionFailedListener, String realClientName) {
        super(context, looper, gmsClientId, connectionCallbacks, connectionFailedListener, realClientName);
    }

    /** The connected service's proxy. */
    public final IInterface getBinder() throws DeadObjectException {
        return getService();
    }
}
