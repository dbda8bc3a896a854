/*
 * Client-side binder proxy for one remote call, transaction code 2. It sends a wrapped object and
 * a zax request, and returns the binder from the reply as an IObjectWrapper.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zax;

public final class ZaxRemoteProxy extends RemoteProxy {
    public final IObjectWrapper sendRequest(ObjectWrapper wrapper, zax request) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        obtain.writeStrongBinder(wrapper);
        // The 1 marks that a non-null parcelable follows, as the receiving side expects before the
        // request's own fields.
        obtain.writeInt(1);
        request.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            binder.transact(2, obtain, obtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            obtain2.readException();
        } catch (RuntimeException runtimeException) {
            obtain2.recycle();
            throw runtimeException;
        } finally {
            obtain.recycle();
        }
        IObjectWrapper remoteInterface = IObjectWrapper.Stub.asInterface(obtain2.readStrongBinder());
        obtain2.recycle();
        return remoteInterface;
    }

    public ZaxRemoteProxy(String s, IBinder iBinder) {
        super(s, iBinder);
    }
}
