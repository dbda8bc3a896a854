/*
 * RemoteProxy over an IBinder, with the string and binder passed straight to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends RemoteProxy {
    public ServiceBinderProxy(String str, IBinder iBinder) {
        super(str, iBinder);
    }
}
