/*
 * Declares a Binder-style remote session interface for readiness, session info, extras and a
 * callback handle; each call can fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSessionInterface extends IInterface {

    boolean isReady() throws RemoteException;
    SessionInfo getSessionInfo() throws RemoteException;
    Bundle getExtras() throws RemoteException;
    RemoteConfigService getCallbackHandle() throws RemoteException;

}
