/*
 * Binder interface for a remote service that offers start, stop, binding by Intent and forwarding
 * of activity results. Every call may fail with RemoteException.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceBinder2 extends IInterface {
    int handleResult(int requestCode, int resultCode, Intent intent) throws RemoteException;

    IBinder bind(Intent intent) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
