package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The proxy of the cast receiver service the remote calls write to (BoundCallback; StateHolder and
 * others see it as SessionBinderProxy, BinderProxy, ServiceStub): a request parcel carrying the
 * interface token, sent one-way as a numbered call (answers come back through the callbacks in it).
 */
public class BaseBinderProxy extends RemoteProxy {
    public BaseBinderProxy(String descriptor, IBinder binder) {
        super(descriptor, binder);
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        return newRequestParcel();
    }

    public final Parcel obtainParcel() {
        return newRequestParcel();
    }

    public final void transact(Parcel parcel, int code) throws RemoteException {
        transactOneway(parcel, code);
    }
}
