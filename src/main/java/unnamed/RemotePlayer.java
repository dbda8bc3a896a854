/*
 * Declares a remote interface extending IInterface whose getters and setters for active, ready and
 * connected states, volume, mode, count and index may each throw RemoteException; getController
 * returns an IObjectWrapper.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemotePlayer extends IInterface {
    boolean isActive() throws RemoteException;

    void setVolume(int i) throws RemoteException;

    void setMode(int i) throws RemoteException;

    IObjectWrapper getController() throws RemoteException;

    int getCount() throws RemoteException;

    int getIndex() throws RemoteException;

    void setIndex(int i) throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isConnected() throws RemoteException;
}
