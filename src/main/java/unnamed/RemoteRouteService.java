/*
 * A Binder interface with one remote call that returns settings wrapped in an IObjectWrapper and
 * may throw RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRouteService extends IInterface {
    IObjectWrapper getSettings() throws RemoteException;
}
