/*
 * Acts as the client side of a Binder interface. newRequestParcel starts a request with the
 * interface token. transactAndRead sends it and returns the reply after rethrowing any exception
 * the remote side wrote, while transactOneway sends without waiting. Each sending method recycles
 * the request parcel, and the caller owns the returned reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;

    public final String descriptor;

    public RemoteProxy(String str, IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The descriptor token goes first so the remote side can check that the request targets
        // its interface.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            // If the remote side wrote an exception into the reply, it is rethrown here.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled before rethrowing, since it never reaches
            // the caller.
            obtain.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not reuse it after this call.
            parcel.recycle();
        }
    }

    /** One-way call: no reply is awaited. Always recycles the request parcel. */
    public final void transactOneway(Parcel parcel, int i) throws RemoteException {
        try {
            this.binder.transact(i, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
