/*
 * Client-side proxy over a remote binder: transactAndRead sends a request parcel with a
 * transaction code and returns the reply parcel, after rethrowing any exception the remote side
 * wrote into it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy2 implements IInterface {
    public final IBinder remote;

    public BinderProxy2(IBinder b) {
        this.remote = b;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request parcel is always recycled here, and the caller must recycle the returned reply;
     * on a RuntimeException the reply is recycled before the exception is rethrown.
     */
    public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcel1, 0);
            parcel1.readException();
        } catch (RuntimeException e) {
            parcel1.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return parcel1;
    }
}
