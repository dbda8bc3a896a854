/*
 * Binder stub that turns incoming transactions into calls on a FlagProvider and writes each result
 * to the reply parcel. Codes 1 to 5 cover initialisation and lookups of boolean, int, long and
 * string flags, and unknown codes return false. The stub casts itself to FlagProvider, so it only
 * works through a subclass that implements that type.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FlagServiceStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean z;
        // 16777215 is Binder's last user transaction code. Higher codes are system ones handled by
        // Binder, and user codes must carry this stub's interface descriptor, or enforceInterface
        // throws SecurityException.
        if (code > 16777215) {
            z = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            z = false;
        }
        if (z) {
            return true;
        }
        FlagProvider provider = (FlagProvider) this;
        switch (code) {
            case 1:
                provider.init(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                // writeNoException comes before each result, so the caller's readException passes
                // before the value is read.
                reply.writeNoException();
                return true;
            case 2:
                String name = data.readString();
                int zero = ClassLoaderInit.zero;
                // Arguments are read in the caller's write order: the flag name, then the default
                // as an int where non-zero means true, then a further int passed as the third
                // argument.
                int booleanFlagValue = provider.getBooleanFlagValue(name, data.readInt() != 0, data.readInt()) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(booleanFlagValue);
                return true;
            case 3:
                int intFlagValue = provider.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intFlagValue);
                return true;
            case 4:
                long longFlagValue = provider.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
                reply.writeNoException();
                reply.writeLong(longFlagValue);
                return true;
            case 5:
                String stringFlagValue = provider.getStringFlagValue(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(stringFlagValue);
                return true;
            default:
                return false;
        }
    }
}
