/*
 * Returns whatever IBinder was last stored in the public field, which may be null.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements SessionId {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
