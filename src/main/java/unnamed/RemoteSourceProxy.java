/*
 * Binder client proxy. Each method writes its arguments into a parcel from newRequestParcel, sends
 * it through transactAndRead under a fixed transaction code, and turns the strong binder in the
 * reply into an IObjectWrapper. The remote side tells the calls apart by code and must read the
 * fields in exactly the order they were written; RemoteException passes to the caller.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSourceProxy extends RemoteProxy {
    public final IObjectWrapper openFile(ObjectWrapper objectWrapper2, String string, int n) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(n);
        Parcel parcel2 = transactAndRead(parcel, 4);
        // The binder is read before recycle, after which the reply parcel must not be touched.
        IObjectWrapper remoteInterface = IObjectWrapper.Stub.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public final IObjectWrapper openFileWithLength(ObjectWrapper objectWrapper2, String string, boolean bl, long l2) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, objectWrapper2);
        parcel.writeString(string);
        // The boolean travels as the int 1 or 0.
        parcel.writeInt(bl ? 1 : 0);
        parcel.writeLong(l2);
        Parcel parcel2 = transactAndRead(parcel, 7);
        IObjectWrapper remoteInterface = IObjectWrapper.Stub.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public final IObjectWrapper openFileInFolder(ObjectWrapper objectWrapper2, String string, int n, ObjectWrapper objectWrapper22) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(n);
        // The second wrapper follows the int, so the receiver must read it last.
        ParcelHelper.writeStrongInterface(parcel, objectWrapper22);
        Parcel parcel2 = transactAndRead(parcel, 8);
        IObjectWrapper remoteInterface = IObjectWrapper.Stub.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    /**
     * Same arguments as openFile but under code 2, so the code alone chooses the remote operation.
     */
    public final IObjectWrapper openRoot(ObjectWrapper objectWrapper2, String string, int n) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(n);
        Parcel parcel2 = transactAndRead(parcel, 2);
        IObjectWrapper remoteInterface = IObjectWrapper.Stub.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public RemoteSourceProxy(String string, IBinder iBinder) {
        super(string, iBinder);
    }
}
