/*
 * Client side of a binder interface. Each method packs its arguments into a request parcel from
 * RemoteProxy and sends it with a fixed transaction code, 1 to 6, through transactAndRead. It then
 * recycles the reply parcel without reading it. The order of writes in each parcel must match what
 * the remote side reads for that code, so changing a write order or a code breaks the call without
 * any local error.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public final class CastDeviceProxy extends RemoteProxy implements CastDeviceListener {
    @Override // unnamed.CastDeviceListener
    public final void setVolume(int i) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeInt(i);
        transactAndRead(parcel, 5).recycle();
    }

    @Override // unnamed.CastDeviceListener
    public final void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcel, connectionResult);
        transactAndRead(parcel, 3).recycle();
    }

    @Override // unnamed.CastDeviceListener
    public final void setMute(boolean mute) throws RemoteException {
        Parcel parcel = newRequestParcel();
        // The boolean goes over the wire as an int, 1 for true and 0 for false; the second int is
        // a constant 0 that the receiver reads after the flag.
        parcel.writeInt(mute ? 1 : 0);
        parcel.writeInt(0);
        transactAndRead(parcel, 6).recycle();
    }

    @Override // unnamed.CastDeviceListener
    public final void onApplicationStatus(ApplicationMetadata applicationMetadata, String firstValue, String secondValue, boolean flag) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcel, applicationMetadata);
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        parcel.writeInt(flag ? 1 : 0);
        transactAndRead(parcel, 4).recycle();
    }

    @Override // unnamed.CastDeviceListener
    public final void onStatusCode(int i) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeInt(i);
        transactAndRead(parcel, 2).recycle();
    }

    @Override // unnamed.CastDeviceListener
    public final void requestStatus() throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeInt(0);
        transactAndRead(parcel, 1).recycle();
    }

    public CastDeviceProxy(String descriptor, IBinder iBinder) {
        super(descriptor, iBinder);
    }
}
