/*
 * Binder interface for reading typed configuration flags by name: each getter takes the flag name,
 * a default value and an int source, and init hands over a wrapped object. Every method can throw
 * RemoteException because its calls cross a process boundary.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagProvider extends IInterface {
    long getLongFlagValue(String flagName, long defaultValue, int source) throws RemoteException;

    boolean getBooleanFlagValue(String flagName, boolean defaultValue, int source) throws RemoteException;

    void init(IObjectWrapper remoteInterface) throws RemoteException;

    int getIntFlagValue(String flagName, int defaultValue, int source) throws RemoteException;

    String getStringFlagValue(String flagName, String defaultValue, int source) throws RemoteException;
}
