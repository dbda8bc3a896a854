/*
 * A binder proxy that sends five callback methods to a remote object as transactions. Each method
 * fills a new request parcel with the string, then the bundle, and for onEvent the int after them.
 * It then sends the parcel with its own transaction code (1 to 4 or 6) and recycles the reply
 * parcel. The receiving side must read the fields for each code in exactly this order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionServiceProxy
extends RemoteProxy
implements MediaCallback {
    @Override
    public final void onEvent(String string, int n, Bundle bundle) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeInt(n);
        // The int is written after the bundle even though it comes before it in the parameter
        // list; the receiver depends on the written order, not the parameter order.
        this.transactAndRead(parcel, 6).recycle();
    }

    @Override
    public final void onStateChanged(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transactAndRead(parcel, 1).recycle();
    }

    @Override
    public final void onMetadata(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transactAndRead(parcel, 2).recycle();
    }

    @Override
    public final void onProgress(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transactAndRead(parcel, 3).recycle();
    }

    @Override
    public final void onError(Bundle bundle, String string) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        parcel.writeString(string);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transactAndRead(parcel, 4).recycle();
    }

    public SessionServiceProxy(String string, IBinder iBinder) {
        super(string, iBinder);
    }
}
