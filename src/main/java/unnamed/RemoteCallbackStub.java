/*
 * Client-side binder proxy for ServiceBinder2: each method writes its arguments into a request
 * Parcel from RemoteProxy and sends it with its own transaction code.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackStub extends RemoteProxy implements ServiceBinder2 {
    public RemoteCallbackStub(String str, IBinder iBinder) {
        super(str, iBinder);
    }

    @Override
    public int handleResult(int i, int i2, Intent intent) throws RemoteException {
        // The intent goes first, then the two ints; the remote side must read them in this same
        // order.
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, intent);
        data.writeInt(i);
        data.writeInt(i2);
        Parcel reply = transactAndRead(data, 2);
        int readInt = reply.readInt();
        // The reply is recycled only after its value has been read, since a recycled parcel must
        // not be read.
        reply.recycle();
        return readInt;
    }

    @Override
    public void stop() throws RemoteException {
        transactOneway(newRequestParcel(), 1);
    }

    @Override
    public void start() throws RemoteException {
        transactOneway(newRequestParcel(), 4);
    }

    @Override
    public IBinder bind(Intent intent) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, intent);
        // The reply carries a binder, read back as a strong binder reference.
        Parcel reply = transactAndRead(data, 3);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
