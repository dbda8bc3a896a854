package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub2 extends Binder implements IInterface {
    public RemoteStub2(String interfaceName) {
        this.attachInterface(this, interfaceName);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            // Codes above the last user transaction are offered to the parent first
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Enforce interface: must be written first
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data, reply);
    }

    // Subclasses handle the actual calls
    public boolean dispatchTransaction(final int code,
                                       final Parcel data,
                                       Parcel reply) throws RemoteException {
        throw null;
    }
}
