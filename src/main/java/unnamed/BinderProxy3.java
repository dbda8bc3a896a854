/*
 * Client-side proxy that forwards flag lookups over a Binder to a remote flag provider. Every call
 * builds a Parcel headed by the interface token, writes its arguments and sends it through call.
 * call transacts synchronously and rethrows any exception the remote side reports. Whoever calls
 * call owns the returned reply and recycles it after reading the result.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BinderProxy3 implements FlagProvider, IInterface {
    /**
     * The remote object every transaction goes to; asBinder returns it as is.
     */
    public final IBinder binder;

    public BinderProxy3(IBinder binder) {
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    // The calls mirror FlagServiceStub: 1 init, 2 boolean, 3 int, 4 long, 5 string.
    private Parcel obtain() {
        Parcel data = Parcel.obtain();
        // The token must come first, because the receiving stub checks it before it reads any
        // arguments.
        data.writeInterfaceToken("com.google.android.gms.flags.IFlagProvider");
        return data;
    }

    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call; readException then rethrows any exception the
            // remote side wrote into the reply.
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not touch it after call returns.
            data.recycle();
        }
        return reply;
    }

    @Override
    public final void init(IObjectWrapper remoteInterface) throws RemoteException {
        Parcel data = obtain();
        // A null wrapper is sent as a null binder rather than failing.
        data.writeStrongBinder(remoteInterface == null ? null : remoteInterface.asBinder());
        call(1, data).recycle();
    }

    @Override
    public final boolean getBooleanFlagValue(String flagName, boolean defaultValue, int source) throws RemoteException {
        Parcel data = obtain();
        data.writeString(flagName);
        // Booleans travel as ints, 1 for true and 0 for false; on the reply, any nonzero value
        // reads as true.
        data.writeInt(defaultValue ? 1 : 0);
        data.writeInt(source);
        Parcel reply = call(2, data);
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public final int getIntFlagValue(String flagName, int defaultValue, int source) throws RemoteException {
        Parcel data = obtain();
        // The arguments go in the order name, default, source, which must match the order the
        // remote side reads them.
        data.writeString(flagName);
        data.writeInt(defaultValue);
        data.writeInt(source);
        Parcel reply = call(3, data);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final long getLongFlagValue(String flagName, long defaultValue, int source) throws RemoteException {
        Parcel data = obtain();
        data.writeString(flagName);
        data.writeLong(defaultValue);
        data.writeInt(source);
        Parcel reply = call(4, data);
        long value = reply.readLong();
        reply.recycle();
        return value;
    }

    @Override
    public final String getStringFlagValue(String flagName, String defaultValue, int source) throws RemoteException {
        Parcel data = obtain();
        data.writeString(flagName);
        data.writeString(defaultValue);
        data.writeInt(source);
        Parcel reply = call(5, data);
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
