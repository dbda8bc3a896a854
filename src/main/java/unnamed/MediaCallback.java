/*
 * Binder interface with five callbacks, each carrying a name and a Bundle: an event with a status
 * code, plus state, metadata, progress and error notifications.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MediaCallback extends IInterface {
    void onEvent(String name, int status, Bundle extras) throws RemoteException;
    void onStateChanged(Bundle bundle, String name) throws RemoteException;
    void onMetadata(Bundle bundle, String name) throws RemoteException;
    void onProgress(Bundle bundle, String name) throws RemoteException;
    void onError(Bundle bundle, String name) throws RemoteException;
}
