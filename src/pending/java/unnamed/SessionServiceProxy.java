package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends each callback across the binder with its own transaction code: 1 to 4, and 6.
 */
public final class SessionServiceProxy
extends ProxyBase
implements MediaCallback {
    @Override
    public final void onEvent(String string, int n, Bundle bundle) throws RemoteException {
        // Writes go string, bundle, then int, and the receiving side must read them in the same
        // order.
        Parcel parcel = this.obtainParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeInt(n);
        // Code 6 is the only one that carries the extra int.
        this.transact(parcel, 6);
    }

    @Override
    public final void onStateChanged(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(parcel, 1);
    }

    @Override
    public final void onMetadata(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(parcel, 2);
    }

    @Override
    public final void onProgress(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(parcel, 3);
    }

    @Override
    public final void onError(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(parcel, 4);
    }

    public SessionServiceProxy(String string, IBinder iBinder) {
        super(string, iBinder);
    }
}
