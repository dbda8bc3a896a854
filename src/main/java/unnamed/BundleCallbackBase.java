package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A remote call's callback that is handed the call's result as a Bundle: the binder stub of the
 * cast library's IBundleCallback (call 1 carries the Bundle, or null).
 */
public abstract class BundleCallbackBase extends android.os.Binder implements android.os.IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.cast.internal.IBundleCallback";

    protected BundleCallbackBase() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onResult(Bundle bundle);

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code != 1) {
            return false;
        }
        Bundle bundle = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
        onResult(bundle);
        return true;
    }
}
