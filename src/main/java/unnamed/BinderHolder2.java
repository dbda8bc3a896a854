/*
 * Wraps an IBinder so it can be passed where an IInterface is expected; asBinder returns the
 * wrapped binder unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder2 implements IInterface {

    public final IBinder binder;

    public BinderHolder2(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
