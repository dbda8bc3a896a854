/*
 * Declares one binder call that passes a GetServiceRequest together with a GmsCallbacks object to
 * the remote side; failures in transport surface as RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    void getService(@RecentlyNonNull GmsCallbacks callbacks, GetServiceRequest getServiceRequest) throws RemoteException;
}
