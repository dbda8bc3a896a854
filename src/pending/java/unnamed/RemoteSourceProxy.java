package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSourceProxy extends RemoteProxy {
    public final RemoteInterface openFile(ObjectWrapper2 objectWrapper2, String string, int n) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeObject(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(n);
        Parcel parcel2 = transact(parcel, 4);
        RemoteInterface remoteInterface = Base64Codec.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public final RemoteInterface openFileWithLength(ObjectWrapper2 objectWrapper2, String string, boolean bl, long l2) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeObject(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(bl ? 1 : 0);
        parcel.writeLong(l2);
        Parcel parcel2 = transact(parcel, 7);
        RemoteInterface remoteInterface = Base64Codec.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public final RemoteInterface openFileInFolder(ObjectWrapper2 objectWrapper2, String string, int n, ObjectWrapper2 objectWrapper22) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeObject(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(n);
        ParcelWriter.writeObject(parcel, objectWrapper22);
        Parcel parcel2 = transact(parcel, 8);
        RemoteInterface remoteInterface = Base64Codec.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public final RemoteInterface openRoot(ObjectWrapper2 objectWrapper2, String string, int n) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelWriter.writeObject(parcel, objectWrapper2);
        parcel.writeString(string);
        parcel.writeInt(n);
        Parcel parcel2 = transact(parcel, 2);
        RemoteInterface remoteInterface = Base64Codec.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return remoteInterface;
    }

    public RemoteSourceProxy(String string, IBinder iBinder) {
        super(string, iBinder);
    }
}
