/*
 * Binder interface whose single call returns an IObjectWrapper and may fail with RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteConfigService extends IInterface {
    IObjectWrapper fetchConfig() throws RemoteException;
}
