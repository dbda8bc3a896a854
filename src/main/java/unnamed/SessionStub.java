/*
 * Decodes incoming session transactions by code and calls the matching method on the session this
 * stub owns, writing a no-exception marker and any result to the reply. Codes 2, 3, 7, 8 and 9
 * each pass one Bundle read from the input, code 4 passes a boolean, and codes 1, 5 and 6 return
 * values. The stub casts itself to SessionStubImpl, so only that subclass can serve transactions.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SessionStub extends RemoteStub2 {
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        boolean isPlaying = false;
        switch (code) {
            case 1:
                // The inner session object is wrapped in an IObjectWrapper and written as a strong
                // binder, which gives the caller a handle to it across the process boundary.
                IObjectWrapper wrapper = ObjectWrapper.wrap(((SessionStubImpl) this).session.session);
                out.writeNoException();
                ParcelHelper.writeStrongInterface(out, wrapper);
                return true;
            case 2:
                ((SessionStubImpl) this).session.start(ParcelHelper.readParcelable(in, Bundle.CREATOR));
                out.writeNoException();
                return true;
            case 3:
                ((SessionStubImpl) this).session.resume(ParcelHelper.readParcelable(in, Bundle.CREATOR));
                out.writeNoException();
                return true;
            case 4:
                // The boolean travels as an int, and any non-zero value means true.
                if (in.readInt() != 0) {
                    isPlaying = true;
                }
                ((SessionStubImpl) this).session.end(isPlaying);
                out.writeNoException();
                return true;
            case 5:
                long remaining = ((SessionStubImpl) this).session.getRemainingTime();
                out.writeNoException();
                out.writeLong(remaining);
                return true;
            case 6:
                out.writeNoException();
                // A fixed integer is written back whatever the input.
                out.writeInt(12451000);
                return true;
            case 7:
                ((SessionStubImpl) this).session.onStarting(ParcelHelper.readParcelable(in, Bundle.CREATOR));
                out.writeNoException();
                return true;
            case 8:
                ((SessionStubImpl) this).session.onResuming(ParcelHelper.readParcelable(in, Bundle.CREATOR));
                out.writeNoException();
                return true;
            case 9:
                ((SessionStubImpl) this).session.onResumed(ParcelHelper.readParcelable(in, Bundle.CREATOR));
                out.writeNoException();
                return true;
            default:
                // Returning false reports the code as unhandled to the dispatching caller.
                return false;
        }
    }

    public SessionStub(String descriptor) {
        super(descriptor);
    }
}
