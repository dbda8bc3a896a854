/*
 * Declares the calls a cast device connection receives through a binder: volume, mute, connection
 * failure, application status, status codes and a status request. Like any binder call, each one
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/**
 * The cast device connection's remote calls, as its binder proxy sends them.
 */
public interface CastDeviceListener extends IInterface {
    void setVolume(int i) throws RemoteException;

    void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException;

    void setMute(boolean mute) throws RemoteException;

    void onApplicationStatus(ApplicationMetadata applicationMetadata, String firstValue, String secondValue, boolean flag) throws RemoteException;

    void onStatusCode(int i) throws RemoteException;

    void requestStatus() throws RemoteException;
}
