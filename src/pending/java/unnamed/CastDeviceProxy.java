package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/**
 * Each call writes its arguments into a fresh data parcel and sends it under a fixed transaction
 * code. The write order must match the order the receiving side reads them.
 */
public final class CastDeviceProxy extends ProxyBase implements CastDeviceListener {
    @Override // unnamed.CastDeviceListener
    public final void setVolume(int i) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeInt(i);
        transact(parcel, 5);
    }

    @Override // unnamed.CastDeviceListener
    public final void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, connectionResult);
        transact(parcel, 3);
    }

    @Override // unnamed.CastDeviceListener
    public final void setMute(boolean mute) throws RemoteException {
        Parcel parcel = obtainData();
        // Writes the flag as an int followed by a second int of 0. Both are part of transaction
        // 6's payload.
        parcel.writeInt(mute ? 1 : 0);
        parcel.writeInt(0);
        transact(parcel, 6);
    }

    @Override // unnamed.CastDeviceListener
    public final void onApplicationStatus(ApplicationMetadata applicationMetadata, String firstValue, String secondValue, boolean flag) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, applicationMetadata);
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        parcel.writeInt(flag ? 1 : 0);
        transact(parcel, 4);
    }

    @Override // unnamed.CastDeviceListener
    public final void onStatusCode(int i) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeInt(i);
        transact(parcel, 2);
    }

    @Override // unnamed.CastDeviceListener
    public final void requestStatus() throws RemoteException {
        Parcel parcel = obtainData();
        // Transaction 1 carries only a single 0 int.
        parcel.writeInt(0);
        transact(parcel, 1);
    }

    public CastDeviceProxy(String descriptor, IBinder iBinder) {
        super(descriptor, iBinder);
    }
}
